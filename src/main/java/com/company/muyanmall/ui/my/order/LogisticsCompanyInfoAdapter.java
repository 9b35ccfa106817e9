/*
 * Binds each company of one group as a row: its name is the text of tv_company and its company
 * number is that view's tag, so the number travels with the row without being shown.
 */
package com.company.muyanmall.ui.my.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.LogisticsCompanyBean;

import java.util.List;

public class LogisticsCompanyInfoAdapter extends BaseQuickAdapter<LogisticsCompanyBean.LogisticsCompanyListBean, BaseViewHolder> {
    public LogisticsCompanyInfoAdapter(int layoutResId, List<LogisticsCompanyBean.LogisticsCompanyListBean> data) {
        super(layoutResId, data);
    }

    public LogisticsCompanyInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsCompanyBean.LogisticsCompanyListBean bean) {
        // setText returns the holder, which lets the tag call chain onto the same view id.
        helper.setText(R.id.tv_company, bean.getCompanyName()).setTag(R.id.tv_company, bean.getCompanyNo());
    }
}
