/*
 * Renders one earning record per row: user id, level, score and time as text, and the user image
 * loaded into img_user with ImageLoaderUtils.display rather than the circular loader the team list
 * uses.
 */
package com.company.muyanmall.ui.my.extend;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.EarningBean;
import com.company.muyanmall.utils.ImageLoaderUtils;

import java.util.List;

public class ProfitAdapter extends BaseQuickAdapter<EarningBean.EarningVolistBean, BaseViewHolder> {
    public ProfitAdapter(int layoutResId, List<EarningBean.EarningVolistBean> data) {
        super(layoutResId, data);
    }

    public ProfitAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The view from getView is cast to ImageView, so img_user must be an ImageView in item_profit.
     * Each getter's value goes to setText unchanged.
     */
    @Override
    protected void convert(BaseViewHolder helper, EarningBean.EarningVolistBean item) {
        helper.setText(R.id.tv_username, item.getUserId());
        helper.setText(R.id.tv_level, item.getLevel());
        helper.setText(R.id.tv_score, item.getScore());
        helper.setText(R.id.tv_create_time, item.getCreateTime());
        ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.img_user), item.getUserImg());
    }
}
