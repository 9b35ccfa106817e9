/*
 * Shows the user's exchange records as a paged list with pull-to-refresh and load-more.
 * mNextRequestPage is shared state: refresh resets it to 1, loadMore advances it before
 * requesting, and showErrorTip steps it back after a failed later page.
 * returnGetScoreConvertLogData uses it to decide whether to replace the list or append to it. A
 * page shorter than PAGE_SIZE marks the end of the data.
 */
package com.company.muyanmall.ui.my.vip;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.SaveScoreConvertBean;
import com.company.muyanmall.utils.DividerItemDecoration;

import java.util.List;

// 会员中心 会员权益 积分兑换记录
public class ExchangeRecordsActivity extends BaseActivity<ExchangeRecordsPresenter, ExchangeRecordsModel> implements ExchangeRecordsContract.View {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ExchangeRecordsAdapter adapter;
    /**
     * Page number of the request in flight or last loaded. Pages start at 1.
     */
    private int mNextRequestPage = 1;
    /**
     * A reply with fewer items than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_records;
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
        initAdapter();
        initRefreshLayout();

        // Shows the spinner directly because setRefreshing does not fire the refresh listener,
        // then loads page 1 itself.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    private void initAdapter() {
        adapter = new ExchangeRecordsAdapter(R.layout.item_exchange_records);
        // Passing recyclerView lets the adapter call loadMore when the list is scrolled to its
        // end.
        adapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL, 2, R.color.mF6F6F6));
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> refresh());
    }


    private void refresh() {
        // Page 1 tells returnGetScoreConvertLogData to replace the list instead of appending to
        // it.
        mNextRequestPage = 1;
        adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        mPresenter.getScoreConvertLogRequest(mNextRequestPage);
    }

    private void loadMore() {
        // The page is advanced before the request. If the request fails, showErrorTip moves it
        // back so the next attempt asks for the same page.
        mNextRequestPage++;
        mPresenter.getScoreConvertLogRequest(mNextRequestPage);
    }

    @OnClick({R.id.btn_back})
    void onClickBack() {
        finish();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Only failures on later pages roll the counter back, so page 1 stays at 1. Example:
        // loading page 3 fails, the counter returns to 2, and the next scroll requests page 3
        // again.
        if (mNextRequestPage > 1) {
            mNextRequestPage--;
        }
    }

    @Override
    public void returnGetScoreConvertLogData(List<SaveScoreConvertBean> data) {
        // A null list counts as zero items.
        int size = data == null ? 0 : data.size();
        // Page 1 replaces the whole list, even with null or empty data. Later pages append only
        // when they bring items.
        if (mNextRequestPage == 1) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }

        // Example: with PAGE_SIZE 10, a page of 7 items ends loading. A full page of 10 allows
        // another request, and if that one comes back empty it ends loading.
        if (size < PAGE_SIZE) {
            // The false argument keeps the end-of-list footer visible instead of hiding it.
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }

        // Stops the spinner for both refresh and load-more replies.
        mSwipeRefreshLayout.setRefreshing(false);
    }

}
