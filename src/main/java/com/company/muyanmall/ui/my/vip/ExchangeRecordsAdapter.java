/*
 * Fills each exchange record row with the conversion way name, wallet address, request time and
 * review status, and colors the status text by its value.
 */
package com.company.muyanmall.ui.my.vip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.SaveScoreConvertBean;

import java.util.List;

public class ExchangeRecordsAdapter extends BaseQuickAdapter<SaveScoreConvertBean, BaseViewHolder> {

    public ExchangeRecordsAdapter(int layoutResId, List<SaveScoreConvertBean> data) {
        super(layoutResId, data);
    }

    public ExchangeRecordsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaveScoreConvertBean item) {

        helper.setText(R.id.tv_convert_way_name, item.getConvertWayName()+"兑换积分");
        helper.setText(R.id.tv_count, "钱包地址：" + item.getWalletAddress());
        helper.setText(R.id.tv_create_time, "申请时间：" + item.getCreateTime());
        String checkStatu = item.getCheckStatu();
        // The default color applies to any status other than the two checked below, including
        // null. "待审核" picks the same color as the default, so only "通过" actually changes it.
        int color = mContext.getResources().getColor(R.color.mFFED9135);
        // 审核状态（待审核、通过）
        if ("待审核".equals(checkStatu)) {
            color = mContext.getResources().getColor(R.color.mFFED9135);
        } else {
            if ("通过".equals(checkStatu)) {
                color = mContext.getResources().getColor(R.color.mFF42A877);
            }
        }

        // setText returns the holder, so the color is set in the same chain on the same view.
        helper.setText(R.id.tv_check_status, checkStatu).setTextColor(R.id.tv_check_status, color);
    }
}
