/*
 * Shows the user's favorited goods and carries out the ICollectionOperate commands for them. A
 * load runs when data initializes and on each pull-to-refresh, sending the current user's id and
 * token to the presenter. Each result builds a new CollectionAdapter, so the adapter is null until
 * the first list arrives, which the null checks in the operate methods cover. deletingData sends
 * one request per checked row; refreshUI asks the adapter to drop checked rows from the screen.
 */
package com.company.muyanmall.ui.my.collection.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseFragment;
import com.company.baseutils.L;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.CollectionBean;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.ui.my.collection.CollectionAdapter;
import com.company.muyanmall.ui.my.collection.GoodsListContract;
import com.company.muyanmall.ui.my.collection.GoodsListModel;
import com.company.muyanmall.ui.my.collection.GoodsListPresenter;

import java.util.List;

public class GoodsListFragment extends BaseFragment<GoodsListPresenter, GoodsListModel> implements GoodsListContract.View, ICollectionOperate {

    private CollectionAdapter adapter;

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model it uses for requests.
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initRefreshLayout();
        refresh();
    }

    private void initRefreshLayout() {
        // Every pull reloads the whole list.
        swipe_layout.setOnRefreshListener(() -> refresh());
    }

    private void refresh() {
        UserBean userBean = MainApplication.getApplication().getUser_2();
        mPresenter.getUserFavoritesListRequest(userBean.getUserInfoCommonVo().getUserId(), userBean.getToken());
    }

    private void initAdapter(List<CollectionBean> data) {
        // Building a new adapter per result drops any state the previous one held, such as its
        // selection list.
        adapter = new CollectionAdapter(R.layout.item_collection, data);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void selectAll(boolean isSelect) {

        // Does nothing before the first list has loaded.
        if (adapter != null) {
            if (isSelect) {
                adapter.selectAll();
            } else {
                adapter.unSelectAll();
            }
        }

    }

    @Override
    public void setVisibility(int display) {
        if (adapter != null) {
            adapter.setVisibility(display);
        }
    }

    @Override
    public void deletingData() {
        if (adapter == null) {
            return;
        }

        List<Boolean> selectedList = adapter.getSelectedList();
        UserBean userBean = MainApplication.getApplication().getUser_2();
        String userId = userBean.getUserInfoCommonVo().getUserId();
        String token = userBean.getToken();

        // The size is read once, and each checked index maps to the goods id at the same index in
        // the adapter's data. Example: checks [false, true, true] send two requests, for the goods
        // at indexes 1 and 2.
        for (int i = 0, count = selectedList.size(); i < count; i++) {
            if (selectedList.get(i) != null && selectedList.get(i)) {
                mPresenter.getUserDeleteFavoritesRequest(userId, adapter.getData().get(i).getGoodsId(), token);
            }
        }

    }

    @Override
    public void returnFavoritesListData(List<CollectionBean> data) {

        initAdapter(data);

        // Stops the spinner a pull started; the first load never shows it.
        swipe_layout.setRefreshing(false);
    }

    @Override
    public void returnMessage(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void refreshUI() {
        adapter.deletingData();
    }

    @Override
    public void showLoading(String title) {
        adapter.deletingData();
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Failures are only logged, not shown, and the spinner stops.
        L.loge(msg);
        swipe_layout.setRefreshing(false);
    }
}
