/*
 * Paged list of top-up records with pull-to-refresh and load-more. refresh and loadMore both ask
 * the presenter for a page number. returnPayListData either replaces the rows (page 1) or appends
 * them, and it ends loading when a page comes back short. showErrorTip rolls back the page
 * counter.
 */
package com.company.muyanmall.ui.my.invest;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.InvestMoneyLogBean;
import com.company.muyanmall.utils.DividerItemDecoration;

import java.util.List;

public class InvestMoneyLogActivity extends BaseActivity<InvestMoneyLogPresenter, InvestMoneyLogModel> implements InvestMoneyLogContract.View {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;

    private InvestMoneyLogAdapter adapter;

    /**
     * The page last requested, counting from 1. refresh resets it, loadMore raises it, and a
     * failure lowers it.
     */
    private int mNextRequestPage = 1;

    /**
     * A page with fewer rows than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initAdapter();
        initRefreshLayout();
        // The spinner is turned on by hand because this first refresh is not started by a swipe.
        swipe_layout.setRefreshing(true);
        refresh();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    private void initAdapter() {
        adapter = new InvestMoneyLogAdapter(R.layout.item_invest_money_log);
        // Called when the list scrolls to its end. It requests the next page.
        adapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
        // Shown in place of rows when the list is empty.
        adapter.setEmptyView(R.layout.layout_empty, recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, R.color.mF6F6F6));
    }

    private void initRefreshLayout() {
        swipe_layout.setOnRefreshListener(() -> refresh());
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Keeps load-more from firing while page 1 is still pending.
        adapter.setEnableLoadMore(false);
        mPresenter.getPayListRequest(mNextRequestPage);
    }

    private void loadMore() {
        ++mNextRequestPage;
        mPresenter.getPayListRequest(mNextRequestPage);
    }

    @Override
    public void returnPayListData(List<InvestMoneyLogBean> list) {
        // A null list counts as zero rows.
        int size = list == null ? 0 : list.size();
        // Example: page 1 returns 10 rows, which replace the list, and load-more stays open. Page
        // 2 then returns 4 rows, which are appended, and since 4 is less than 10 loading ends.
        if (mNextRequestPage == 1) {
            adapter.setNewData(list);
        } else {
            // An empty later page adds nothing, but it still ends loading below.
            if (size > 0) {
                adapter.addData(list);
            }
        }

        // 不足一页说明没有更多数据
        if (size < PAGE_SIZE) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        swipe_layout.setRefreshing(false);
    }

    @Override
    public void showErrorTip(String msg) {
        // Marks load more as failed so it can be retried, and stops the refresh spinner.
        // A failed later page steps the counter back so the retry asks for the same page.
        if (mNextRequestPage > 1) {
            // Example: if page 3 fails, the counter goes from 3 to 2, and the retried loadMore
            // asks for page 3 again. A failed page 1 stays at 1.
            mNextRequestPage--;
        }
        adapter.loadMoreFail();
        swipe_layout.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invest_money_log;
    }

    @Override
    public void showLoading(String from) {

    }

    @Override
    public void stopLoading() {

    }
}
