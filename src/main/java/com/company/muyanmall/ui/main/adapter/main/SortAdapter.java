/*
 * Binds each category entry to a row by loading its catImg into the image view and its catName
 * into the text view; convert runs again whenever a recycled row is rebound.
 */
package com.company.muyanmall.ui.main.adapter.main;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.SortEventBean;
import com.company.muyanmall.utils.ImageLoaderUtils;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<SortEventBean, BaseViewHolder> {

    public SortAdapter(int layoutResId, @Nullable List<SortEventBean> data) {
        super(layoutResId, data);
    }

    public SortAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortEventBean item) {

        // The image value is passed straight through with no null or empty check.
        ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.iv_sort), item.getCatImg());
        helper.setText(R.id.tv_sort_name, item.getCatName());
    }

}
