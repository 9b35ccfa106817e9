/*
 * Shows goods in a two-column grid and applies pages of results that come back through the
 * index-layout view contract. initView builds the grid and adapter. The load-more listener raises
 * the page counter. returnGoodsAreaData either replaces the list on page 1 or appends to it, then
 * ends or completes loading depending on how many items arrived.
 */
package com.company.muyanmall.ui.main.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.company.base.BaseFragment;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.bean.IndexLayoutBean;
import com.company.muyanmall.bean.ShareHomeLevelBean;
import com.company.muyanmall.ui.main.adapter.main.MainGoodsAdapter;
import com.company.muyanmall.ui.main.mvp.contract.IndexLayoutContract;
import com.company.muyanmall.ui.main.mvp.model.IndexLayoutModel;
import com.company.muyanmall.ui.main.mvp.presenter.IndexLayoutPresenter;

import java.util.List;

public class MainGoodsListFragment2 extends BaseFragment<IndexLayoutPresenter, IndexLayoutModel> implements IndexLayoutContract.View {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    MainGoodsAdapter adapter;
    /**
     * One-based page counter. While it is 1, the next result replaces the list instead of being
     * appended.
     */
    private int mNextRequestPage = 1;
    /**
     * A result shorter than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 6;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main_goods_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        initAdapter();

        Bundle bundle = getArguments();
        int catId = bundle.getInt("catId", 0);
    }

    @Override
    public void initData() {

    }

    private void initAdapter() {
        adapter = new MainGoodsAdapter(R.layout.item_main_goods);
        // Lays items out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // Turning nested scrolling off leaves scrolling to an outer scroll container. Fixed size
        // tells RecyclerView that adapter changes don't resize it.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter rises before any result arrives, so returnGoodsAreaData then treats
                // the next result as an appended page.
                mNextRequestPage++;
                Bundle bundle = getArguments();
                int catId = bundle.getInt("catId", 0);
            }
        }, recyclerView);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void returnData(IndexLayoutBean data) {

    }

    @Override
    public void returnGoodsAreaData(List<GoodsBean> data) {

        // A null list counts as zero items, so it also ends paging below.
        int size = data == null ? 0 : data.size();
        if (mNextRequestPage == 1) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }

        // Example: with PAGE_SIZE 6, a page of 4 items calls loadMoreEnd(false), which stops
        // further load-more callbacks and shows the end view. A full page of 6 leaves loading
        // open.
        if (size < PAGE_SIZE) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnReceiveVip() {

    }

    @Override
    public void returnShareHomeLevelData(ShareHomeLevelBean data) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
