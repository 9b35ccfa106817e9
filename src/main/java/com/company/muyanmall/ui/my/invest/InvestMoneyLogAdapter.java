/*
 * Fills one row of the recharge history list per InvestMoneyLogBean with its creation time, its
 * amount followed by the yuan sign, and a status label chosen from its pay status; the
 * constructors differ only in whether the initial list is given now or later.
 */
package com.company.muyanmall.ui.my.invest;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.InvestMoneyLogBean;

import java.util.List;

public class InvestMoneyLogAdapter extends BaseQuickAdapter<InvestMoneyLogBean, BaseViewHolder> {

    public InvestMoneyLogAdapter(int layoutResId, List<InvestMoneyLogBean> data) {
        super(layoutResId, data);
    }

    public InvestMoneyLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InvestMoneyLogBean item) {

        helper.setText(R.id.tv_create_time, item.getCreateTime());
        helper.setText(R.id.tv_money, item.getMoney()+" 元");

        // Status 0 shows "not paid", 1 "recharge succeeded" and 2 "recharge failed"; any other
        // value sets no text on tv_statu for this row.
        switch (item.getPayStatus()){
            case 0:
                helper.setText(R.id.tv_statu,"未支付");
                break;
            case 1:
                helper.setText(R.id.tv_statu,"充值成功");
                break;
            case 2:
                helper.setText(R.id.tv_statu,"充值失败");
                break;
        }
    }
}
