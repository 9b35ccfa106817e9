/*
 * Fills each third-level category cell with its name and its category image, loaded through
 * ImageLoaderUtils.
 */
package com.company.muyanmall.ui.main.adapter.classify;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.ClassifyBean;
import com.company.muyanmall.utils.ImageLoaderUtils;

import java.util.List;

public class ClassifyThreeAdapter extends BaseQuickAdapter<ClassifyBean.TwoClassifiCationBean.ThreeClassifiCationBean,
        BaseViewHolder> {

    public ClassifyThreeAdapter(int layoutResId, List<ClassifyBean.TwoClassifiCationBean.ThreeClassifiCationBean> data) {
        super(layoutResId, data);
    }

    public ClassifyThreeAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Nothing is kept between calls, so every bind sets both the text and the image afresh for the
     * recycled holder.
     */
    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.TwoClassifiCationBean.ThreeClassifiCationBean item) {
        helper.setText(R.id.tv_name, item.getThreeName());
        ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.iv_image), item.getCatImg());
    }
}
