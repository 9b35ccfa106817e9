/*
 * Renders trace entries as a timeline in which row position decides the styling. The first row
 * gets the mFFF02929 colour and the iv_new marker, and the other rows are gray with iv_old.
 * Markers appear only when there is more than one row. The short line is hidden but keeps its
 * space on the first row, while the long and bottom lines are removed on the last row.
 */
package com.company.muyanmall.ui.my.order.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.LogisticsInfoBean;

import java.util.List;

public class LogisticsInfoAdapter extends BaseQuickAdapter<LogisticsInfoBean.TraceVoBean, BaseViewHolder> {

    public LogisticsInfoAdapter(int layoutResId, List<LogisticsInfoBean.TraceVoBean> data) {
        super(layoutResId, data);
    }

    public LogisticsInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsInfoBean.TraceVoBean item) {
        // The colour depends only on whether this is row 0.
        int color = mContext.getResources().getColor(helper.getLayoutPosition() != 0 ? R.color.gray : R.color.mFFF02929);

        final int dataSize = getData().size();

        // setGone(id, true) shows a view and false removes it from layout, while setVisible(false)
        // keeps its space. With 3 rows, row 0 shows iv_new and both long lines but no short line,
        // and row 2 shows iv_old and the short line but neither long line. A single row shows no
        // marker.
        helper.setGone(R.id.iv_new, helper.getLayoutPosition() == 0 && dataSize > 1)      //设置图片新
                .setGone(R.id.iv_old, helper.getLayoutPosition() != 0 && dataSize > 1)   //设置图片旧
                .setVisible(R.id.v_short_line, helper.getLayoutPosition() != 0)
                .setGone(R.id.v_long_line, helper.getLayoutPosition() != dataSize - 1)
                .setGone(R.id.v_bottom_line, helper.getLayoutPosition() != dataSize - 1)
                .setTextColor(R.id.tv_info, color)
                .setTextColor(R.id.tv_date, color)
                .setText(R.id.tv_info, item.getTrace())
                .setText(R.id.tv_date, item.getTime());
    }


}
