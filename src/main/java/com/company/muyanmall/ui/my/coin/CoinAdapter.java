/*
 * Builds one row per withdrawal log entry: creation time, requested amount, amount received and a
 * status label, with each amount shown to two decimals followed by the yuan unit.
 */
package com.company.muyanmall.ui.my.coin;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.WithdrawalLogBean;

import java.util.List;

public class CoinAdapter extends BaseQuickAdapter<WithdrawalLogBean.WithdrawalLogListBean, BaseViewHolder> {

    /**
     * Both constructors hand the row layout to the base adapter. CoinActivity uses the layout-only
     * one and supplies the rows later through setNewData.
     */
    public CoinAdapter(int layoutResId, List<WithdrawalLogBean.WithdrawalLogListBean> data) {
        super(layoutResId, data);
    }

    public CoinAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalLogBean.WithdrawalLogListBean item) {

        helper.setText(R.id.tv_create_time, item.getCreateTime());

        // Holds the received amount as formatted text, so 98.5 becomes "98.50".
        String serviceCharge = String.format("%.2f", item.getRealMoney());

        helper.setText(R.id.tv_money, "提现金额：" + String.format("%.2f", item.getMoney())
                + " 元");

        helper.setText(R.id.tv_real_money, "实际到账金额：" + serviceCharge
                + " 元");

        // Codes 0, 1 and 2 map to processing, success and failure. Any other value sets no text,
        // so the view keeps whatever it already shows.
        switch (item.getStatu()) {
            case 0:
                helper.setText(R.id.tv_statu, "提现处理中");
                break;
            case 1:
                helper.setText(R.id.tv_statu, "提现成功");
                break;
            case 2:
                helper.setText(R.id.tv_statu, "提现失败");
                break;
        }
    }

}
