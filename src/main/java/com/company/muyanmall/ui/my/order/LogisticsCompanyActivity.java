/*
 * Shows the list of logistics companies and lets the user pick one. initData asks the presenter
 * for the data. The presenter fetches it through the model and hands the list to
 * returnLogisticsCompanyData, which feeds the header adapter built in initView. The pick itself is
 * handled inside the header adapter, which sets this screen's result and closes it.
 */
package com.company.muyanmall.ui.my.order;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.LogisticsCompanyBean;

import java.util.List;

public class LogisticsCompanyActivity extends BaseActivity<LogisticsCompanyPresenter, LogisticsCompanyModel>
        implements LogisticsCompanyContract.View {
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    /**
     * Created by initAdapter, so it must exist before returnLogisticsCompanyData runs or
     * setNewData would be called on null.
     */
    LogisticsCompanyHeaderAdapter adapter;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_company;
    }

    @Override
    public void initView() {
        initAdapter();
    }

    @Override
    public void initData() {
        mPresenter.getLogisticsCompanyRequest();
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    private void initAdapter() {
        adapter = new LogisticsCompanyHeaderAdapter(R.layout.item_logistics_company_header);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void returnLogisticsCompanyData(List<LogisticsCompanyBean> data) {
        // Each response replaces the whole set of groups rather than adding to it.
        adapter.setNewData(data);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
