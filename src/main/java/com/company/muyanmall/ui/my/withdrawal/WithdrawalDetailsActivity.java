/*
 * Deprecated list screen for withdrawal log entries, built on the coin presenter and model rather
 * than the withdrawal ones. initData sets up the adapter and pull-to-refresh, shows the spinner
 * and calls refresh. refresh resets the page counter to 1 and disables load-more, while reaching
 * the end of the list increments the counter. showErrorTip marks load-more as failed and hides the
 * spinner.
 */
package com.company.muyanmall.ui.my.withdrawal;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.WithdrawalLogBean;
import com.company.muyanmall.ui.my.coin.CoinContract;
import com.company.muyanmall.ui.my.coin.CoinModel;
import com.company.muyanmall.ui.my.coin.CoinPresenter;
import com.company.muyanmall.utils.DividerItemDecoration;

@Deprecated
public class WithdrawalDetailsActivity extends BaseActivity<CoinPresenter, CoinModel> implements CoinContract.View {

    private static final int PAGE_SIZE = 10;
    /**
     * Starts at 1 and is reset to 1 by every refresh.
     */
    private int mNextRequestPage = 1;//当前请求页
    private WithdrawalDetailsAdapter adapter;

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_details;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The adapter must exist before refresh runs, since refresh calls
        // adapter.setEnableLoadMore.
        initAdapter();
        initRefreshLayout();
        swipe_layout.setRefreshing(true);
        refresh();
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    private void initAdapter() {

        adapter = new WithdrawalDetailsAdapter(R.layout.item_withdrawal_details);
        // BaseQuickAdapter calls this listener when recyclerView is scrolled to its end.
        adapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);// 加载更多

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1,
                2, R.color.mF6F6F6));

    }

    private void initRefreshLayout() {
        swipe_layout.setOnRefreshListener(this::refresh);
    }

    private void refresh() {
        mNextRequestPage = 1;
        adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
    }

    private void loadMore() {
        mNextRequestPage++;
    }

    @Override
    public void showErrorTip(String msg) {
        // Both loading indicators are reset, so neither stays up after a failed request.
        adapter.loadMoreFail();
        swipe_layout.setRefreshing(false);
    }

    @Override
    public void returnWithdrawalLogListData(WithdrawalLogBean data) {
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String title) {

    }

}
