/*
 * Shows one review photo in a grid cell by passing the URL string to ImageLoaderUtils.display for
 * iv_image. GoodsEvaluateAdapter uses it as its inner photo grid, and its click handler opens the
 * full image.
 */
package com.company.muyanmall.ui.goods.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.utils.ImageLoaderUtils;

import java.util.List;

public class GoodsEvaluateItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsEvaluateItemAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public GoodsEvaluateItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.iv_image),item);
    }

}
