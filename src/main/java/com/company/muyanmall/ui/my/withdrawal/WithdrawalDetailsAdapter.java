/*
 * Deprecated BaseQuickAdapter for WithdrawalLogBean rows, inflating each row from the layout id
 * passed in. The one-argument constructor starts without a data list.
 */
package com.company.muyanmall.ui.my.withdrawal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.bean.WithdrawalLogBean;

import java.util.List;

@Deprecated
public class WithdrawalDetailsAdapter extends BaseQuickAdapter<WithdrawalLogBean, BaseViewHolder> {

    public WithdrawalDetailsAdapter(int layoutResId, List<WithdrawalLogBean> data) {
        super(layoutResId, data);
    }

    public WithdrawalDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalLogBean item) {

    }
}
