/*
 * Lists lines of text, one row per string, placed as-is into tvText. This adapter does no
 * formatting or null handling; each string goes straight to the row's text view.
 */
package com.company.muyanmall.ui.goods.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;

import java.util.List;

public class GoodsFreightConfigAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsFreightConfigAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public GoodsFreightConfigAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvText,item);
    }

}
