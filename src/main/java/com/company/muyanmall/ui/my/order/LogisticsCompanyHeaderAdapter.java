/*
 * Renders one row per group of logistics companies: a header text from the group's alphabet value
 * and a nested list of that group's companies. Each bind builds a fresh inner adapter for the
 * group. A tap on a company returns it to the hosting activity as the result and closes that
 * activity.
 */
package com.company.muyanmall.ui.my.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.LogisticsCompanyBean;

import java.io.Serializable;
import java.util.List;

public class LogisticsCompanyHeaderAdapter extends BaseQuickAdapter<LogisticsCompanyBean, BaseViewHolder> {
    public LogisticsCompanyHeaderAdapter(int layoutResId, List<LogisticsCompanyBean> data) {
        super(layoutResId, data);
    }

    public LogisticsCompanyHeaderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsCompanyBean bean) {
        RecyclerView rvHead = helper.getView(R.id.rv_list_company);
        List<LogisticsCompanyBean.LogisticsCompanyListBean> data = bean.getLogisticsCompanyList();
        LogisticsCompanyInfoAdapter adapter = new LogisticsCompanyInfoAdapter(R.layout.item_logistics_company_info);

        adapter.setNewData(data);
        final TextView tvHead = helper.getView(R.id.header_company);

        tvHead.setText(bean.getAlphabet());
        // A group whose company list is null or empty shows no header letter, so it takes no
        // visible space.
        if (data == null || data.size() == 0) {
            tvHead.setVisibility(View.GONE);
        } else {
            tvHead.setVisibility(View.VISIBLE);
        }

        // The listener captures this row's bean, so position indexes the same list that was given
        // to the inner adapter.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The caller must read result code 10000 and the extra key "LogisticsCompanyListBean".
            // mContext must be an Activity for both casts to succeed.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("LogisticsCompanyListBean",
                    (Serializable) bean.getLogisticsCompanyList().get(position));
            intent.putExtras(bundle);
            ((Activity) mContext).setResult(10000, intent);
            ((Activity) mContext).finish();
        });

        // Each row gets its own vertical layout manager, because the nested list is set up anew on
        // every bind.
        rvHead.setLayoutManager(new LinearLayoutManager(mContext));
        rvHead.setAdapter(adapter);
    }

}
