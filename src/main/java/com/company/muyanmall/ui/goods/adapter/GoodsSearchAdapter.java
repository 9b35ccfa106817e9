/*
 * Binds a list of plain strings into a BaseQuickAdapter list, writing each string into the row's
 * tv_search_name text view.
 */
package com.company.muyanmall.ui.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;

import java.util.List;

public class GoodsSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsSearchAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Starts with no data, so rows appear only after data is handed to the base adapter later.
     */
    public GoodsSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_search_name, item);
    }
}
