/*
 * Shows favorited shops page by page with pull-to-refresh and load-more, and carries out the
 * ICollectionOperate commands through FavoritesAdapter. refresh and loadMore set mNextRequestPage
 * before calling the presenter, and returnFavoritesData reads that field to choose between
 * replacing the list on page 1 and appending. The adapter is made in initData before any request,
 * so the operate methods use it without null checks. Tapping a row opens that shop's store screen.
 */
package com.company.muyanmall.ui.my.collection.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.company.base.BaseFragment;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.FavoritesBean;
import com.company.muyanmall.ui.my.collection.StoreListContract;
import com.company.muyanmall.ui.my.collection.StoreListModel;
import com.company.muyanmall.ui.my.collection.StoreListPresenter;
import com.company.muyanmall.utils.PagerEnter;

import java.util.List;

public class StoreListFragment extends BaseFragment<StoreListPresenter, StoreListModel> implements StoreListContract.View, ICollectionOperate {

    private FavoritesAdapter adapter;

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;

    private static final int PAGE_SIZE = 10;
    /**
     * Page the latest request asked for; 1 marks a reset.
     */
    private int mNextRequestPage = 1;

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

    }

    @Override
    protected void initData() {

        initAdapter();

        initRefreshLayout();

        // Shown by hand because the first load does not start from a pull.
        swipe_layout.setRefreshing(true);
        refresh();

    }

    private void initAdapter() {
        adapter = new FavoritesAdapter(R.layout.item_collection_store);

        // Row position indexes the adapter's data to find the shop id.
        adapter.setOnItemClickListener((adapter1, view, position) -> PagerEnter.gotoStoreActivity(getContext(), String.valueOf(adapter.getData().get(position).getShopId())));

        adapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void selectAll(boolean isSelect) {
        if (isSelect) {
            adapter.selectAll();
        } else {
            adapter.unSelectAll();
        }
    }

    @Override
    public void setVisibility(int display) {
        adapter.setVisibility(display);
    }

    @Override
    public void deletingData() {
        // One delete request per checked shop, then the checked rows are removed on screen.
        List<Boolean> selectedList = adapter.getSelectedList();
        // The loop runs over the data size, so selectedList needs at least that many entries.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (selectedList.get(i) != null && selectedList.get(i)) {
                mPresenter.shopFavoritesDeleteRequest(String.valueOf(adapter.getData().get(i).getShopId()));
            }
        }
        // Runs after the loop because it removes the states the loop reads.
        adapter.deletingData();
    }

    private void initRefreshLayout() {
        swipe_layout.setOnRefreshListener(() -> refresh());
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Load-more is switched off while page 1 loads, so a scroll cannot ask for the next page
        // of a list being replaced.
        adapter.setEnableLoadMore(false);
        mPresenter.getFavoritesListRequest(mNextRequestPage);
    }

    private void loadMore() {
        // Advanced before the request; showErrorTip steps it back if the request fails.
        mNextRequestPage++;
        mPresenter.getFavoritesListRequest(mNextRequestPage);
    }

    @Override
    public void returnFavoritesData(List<FavoritesBean> data) {
        int pageCount = data == null ? 0 : data.size();
        if (mNextRequestPage == 1) {
            // Page 1 replaces the list and adds one unchecked state per shop.
            adapter.setNewData(data);
            adapter.initSelectedList(pageCount);
        } else {
            if (pageCount > 0) {
                adapter.addData(data);
            }

        }
        // A short page is the last one. Example: with PAGE_SIZE 10, a page of 4 shops ends
        // loading, while 10 leaves load-more open.
        if (pageCount < PAGE_SIZE) {
            //如果不够一页,显示没有更多数据布局
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }

        swipe_layout.setRefreshing(false);
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // Ends both the load-more footer and the pull-to-refresh spinner, whichever request
        // failed. A failed later page is requested again on retry, so the page number steps back.
        if (mNextRequestPage > 1) {
            mNextRequestPage--;
        }
        adapter.loadMoreFail();
        swipe_layout.setRefreshing(false);
    }
}
