/*
 * Shows the user's balances and withdrawal history, and opens the cash-out and top-up screens.
 * initView sets up the pull-to-refresh listener and the list adapter. initData then asks the
 * presenter for the withdrawal log, and each pull sends the same request again. The presenter
 * answers through returnWithdrawalLogListData, which fills five amount labels and the list, or
 * through showErrorTip. Cash-out passes on whatever the reserve and frozen labels show at that
 * moment.
 */
package com.company.muyanmall.ui.my.coin;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.WithdrawalLogBean;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CoinActivity extends BaseActivity<CoinPresenter, CoinModel> implements CoinContract.View {

    /**
     * CoinActivity_ViewBinding writes these fields directly from the layout ids, so they stay
     * package-private. After unbind they are null again.
     */
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.tv_total)
    TextView tvTotal;

    @BindView(R.id.tv_frozen)
    TextView tvFrozen;

    @BindView(R.id.tv_mentioning)
    TextView tvMentioning;

    @BindView(R.id.tv_history)
    TextView tvHistory;

    @BindView(R.id.tv_reserve)
    TextView tvReserve;

    /**
     * Created in initAdapter. The refresh listener and both presenter callbacks use it.
     */
    private CoinAdapter adapter;

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so that its request can fetch through
        // mModel and report back through mView.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coin;
    }

    @Override
    public void initView() {
        // Running the refresh setup first is fine, because the listener only reads adapter when a
        // pull happens, after initAdapter has run.
        initSmartRefresh();
        initAdapter();
    }

    @Override
    public void initData() {
        mPresenter.getWithdrawalLogListRequest();
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_cash_out)
    void onClickCashOut() {
        // Passes label text, not numbers. For example, after a response with reserve 12.5 the
        // string passed on is "12.50".
        PagerEnter.gotoWithdrawalActivity(mContext, tvReserve.getText().toString(), tvFrozen.getText().toString());
    }

    @OnClick(R.id.tv_invest)
    void onClickInvest() {
        PagerEnter.gotoInvestMoneyActivity(mContext, 1);
    }

    @OnClick(R.id.tv_total_info)
    void onClickTotalInfo() {
        // The message explains the total label, which returnWithdrawalLogListData computes as cash
        // balance plus frozen balance.
        new MessageDialog.Builder(this)
                .setMessage("总金额包括可提现资金、账户冻结金。账户冻结金为分佣的奖励，到账7天后解冻可提现。")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(null)
                .show();
    }

    @OnClick(R.id.tv_reserve_info)
    void onClickReserveInfo() {
        new MessageDialog.Builder(this)
                .setMessage("储备金为充值进来的金额，用于购物。")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(null)
                .show();
    }

    /**
     * 下拉刷新
     */
    private void initSmartRefresh() {

        // With false, the list stays touchable and scrollable while the refresh header is showing.
        refreshLayout.setDisableContentWhenRefresh(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                adapter.setEnableLoadMore(false);
                // This is the same request initData sends. It takes no page argument, so a refresh
                // fetches and replaces the whole log.
                mPresenter.getWithdrawalLogListRequest();
            }
        });

    }

    private void initAdapter() {
        adapter = new CoinAdapter(R.layout.item_coinl_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Shown whenever the list given to setNewData is empty.
        adapter.setEmptyView(R.layout.layout_coin_empty, recyclerView);
    }


    @Override
    public void returnWithdrawalLogListData(WithdrawalLogBean resultData) {

        // The total is the sum of cash and frozen balances, formatted to two decimals. For
        // example, 10.5 cash plus 3 frozen shows "13.50".
        tvTotal.setText(String.format("%.2f", resultData.getCashBalance() + resultData.getFreezeBalance()));
        tvFrozen.setText(String.format("%.2f", resultData.getFreezeBalance()));
        // Shows only the cash balance, leaving out the frozen part.
        tvMentioning.setText(String.format("%.2f", resultData.getCashBalance()));
        tvHistory.setText(String.format("%.2f", resultData.getWithdrawalBalance()));
        tvReserve.setText(String.format("%.2f", resultData.getReserveFundBalance()));
        // Replaces the rows with the new log instead of appending to them.
        adapter.setNewData(resultData.getWithdrawalLogList());

        // Both indicators are closed, because this response can end either a pull or the first
        // load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showErrorTip(String msg) {
        // On error this marks load-more as failed and stops the refresh indicator.
        adapter.loadMoreFail();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

}
