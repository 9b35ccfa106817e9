/*
 * Shows the user's after-sale records as a paged list with pull-to-refresh and load-more. A pull,
 * an update event or the first load resets the page to 1 and asks the presenter, while scrolling
 * to the end asks for the next page. The presenter calls back with a page of records or an error,
 * and the page counter decides whether results replace or extend the list.
 */
package com.company.muyanmall.ui.my.order.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.company.base.BaseFragment;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.AfterSaleBean;
import com.company.muyanmall.utils.DividerItemDecoration;

import java.util.List;

public class AfterSaleListFragment extends BaseFragment<AfterSalesListPresenter, AfterSalesListModel> implements AfterSalesListContract.View {
    /**
     * Used only to judge a reply's size; the request itself carries just the page number.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * One-based page of the latest request; loadMore advances it before asking, and showErrorTip
     * steps it back on failure.
     */
    private int mNextRequestPage = 1;
    AfterSaleListAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;


    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Progress is shown by the swipe layout's spinner instead, so these stay empty.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Marking the load more as failed lets the footer offer a retry. The refresh spinner must
        // also stop here, since no data call will follow.
        // A failed later page is requested again on retry, so the page number steps back.
        if (mNextRequestPage > 1) {
            mNextRequestPage--;
        }
        adapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Events from the shared Rx manager: a WE_CHAT event closes the host activity, and an
        // update event reloads the list from the first page.
        mRxManager.on("WE_CHAT", o -> getActivity().finish());
        mRxManager.on("AFTER_SALES_LIST_UPDATE", o -> refresh());
    }

    @Override
    protected void initData() {
        // The adapter must exist before refresh runs, because refresh calls into it.
        initAdapter();
        initRefreshLayout();
        // Turned on by hand because setRefreshing does not fire the refresh listener.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    private void initAdapter() {
        adapter = new AfterSaleListAdapter(R.layout.item_order, mPresenter);
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 2, R.color.mF6F6F6));

        // Shown when page 1 comes back empty or null; its button closes this screen and posts
        // goto_main.
        adapter.setEmptyView(R.layout.layout_order_empty, recyclerView);
        adapter.getEmptyView().findViewById(R.id.tv_look).setOnClickListener(view -> {
            getActivity().finish();
            mRxManager.post("goto_main", null);
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Load-more is off while the first page loads, so a scroll cannot ask for page 2 during
        // the refresh.
        adapter.setEnableLoadMore(false);
        mPresenter.getAfterSalesListRequest(mNextRequestPage);
    }

    private void loadMore() {
        mNextRequestPage++;
        mPresenter.getAfterSalesListRequest(mNextRequestPage);
    }

    @Override
    public void returnAfterSalesListData(List<AfterSaleBean> response) {
        int size = response == null ? 0 : response.size();
        // Page 1 replaces the list, a null reply included, while later pages append and skip empty
        // replies; e.g. 10 records keep load-more going, 7 end it with the end footer left
        // visible.
        if (mNextRequestPage == 1) {
            adapter.setNewData(response);
        } else {
            if (size > 0) {
                adapter.addData(response);
            }
        }
        // A page shorter than PAGE_SIZE means there is nothing more to load
        if (size < PAGE_SIZE) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }

        mSwipeRefreshLayout.setRefreshing(false);
    }
}
