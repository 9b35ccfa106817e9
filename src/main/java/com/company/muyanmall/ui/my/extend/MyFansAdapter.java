/*
 * Renders one team member per row: name, level and join time as text, and the photo URL loaded
 * into img_user as a circular image.
 */
package com.company.muyanmall.ui.my.extend;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.MyFansBean;
import com.company.muyanmall.utils.ImageLoaderUtils;

import java.util.List;

public class MyFansAdapter extends BaseQuickAdapter<MyFansBean.PromotiomVoListBean, BaseViewHolder> {
    public MyFansAdapter(int layoutResId, List<MyFansBean.PromotiomVoListBean> data) {
        super(layoutResId, data);
    }

    public MyFansAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * BaseQuickAdapter calls this for each bound row. The view from getView is cast to ImageView,
     * so img_user must be an ImageView in the item layout.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyFansBean.PromotiomVoListBean item) {
        helper.setText(R.id.tv_username, item.getUserName());
        helper.setText(R.id.tv_level, item.getLevelName());
        helper.setText(R.id.tv_create_time, item.getCreateTime());
        ImageLoaderUtils.displayCircular(mContext, (ImageView) helper.getView(R.id.img_user), item.getPhotoUrl());
    }
}
