/*
 * Shows one image per row from a list of URL strings. It loads through
 * ImageLoaderUtils.displayBigPhoto, not the display call that the review photo grid uses.
 */
package com.company.muyanmall.ui.goods.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.utils.ImageLoaderUtils;

import java.util.List;

public class GoodsImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public GoodsImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoaderUtils.displayBigPhoto(mContext, (ImageView) helper.getView(R.id.iv_image),item);
    }

}
