/*
 * Shows a two-column grid of goods after an evaluation, loaded page by page, with buttons for
 * back, the main page and the goods' reviews. Pull to refresh resets to page 1, and load-more
 * advances mNextRequestPage; each sends a search with every filter null. returnSearchMallList or
 * showErrorTip then updates the adapter and ends the refresh layout's spinners. mNextRequestPage
 * is the state shared by both listeners and both result callbacks.
 */
package com.company.muyanmall.ui.my.order.evaluation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.view.GifRefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class EvaluationSuccessActivity extends BaseActivity<EvaluationSuccessPresenter, EvaluationSuccessModel>
        implements EvaluationSuccessContract.View {
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    /**
     * A page with fewer items than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 4;
    /**
     * Page number of the latest request. A value of 1 means the result replaces the list; a higher
     * value means it is appended.
     */
    private int mNextRequestPage = 1;
    private EvaluationSuccessAdapter adapter;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * 二 、 视图初始化
     */
    @Override
    public void initView() {
        initSmartRefresh();
        initAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation_success;
    }

    /**
     * 五 、 请求网络，加载数据
     */
    @Override
    public void initData() {
        // autoRefresh starts a refresh that runs the OnRefreshListener set in initSmartRefresh, so
        // initView must already have set that listener and the adapter. Load-more stays off until
        // a full first page arrives.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(false);
    }

    private void initSmartRefresh() {
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        GifRefreshFooter refreshFooter = new GifRefreshFooter(this);
        refreshLayout.setRefreshFooter(refreshFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                refreshLayout.setDisableContentWhenRefresh(false);
                refreshLayout.setDisableContentWhenLoading(false);
                GifRefreshFooter refreshFooter = new GifRefreshFooter(EvaluationSuccessActivity.this);
                refreshLayout.setRefreshFooter(refreshFooter);
                //刷新
                mNextRequestPage = 1;
                // The reset to page 1 just above makes the result replace the list. The adapter's
                // own load-more is turned off while that first page loads.
                adapter.setEnableLoadMore(false);
                mPresenter.searchMallListRequest(null, null, null, null,
                        null,  mNextRequestPage);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                //加载更多
                mNextRequestPage++;
                // Requests the page number just incremented above; if that request fails,
                // showErrorTip steps the number back.
                mPresenter.searchMallListRequest(null, null, null, null,
                        null,  mNextRequestPage);
            }
        });
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    /**
     * 返回主页面
     */
    @OnClick(R.id.tv_home_page)
    void onClickHomePage() {
        PagerEnter.gotoMainActivity(mContext);
    }

    /**
     * 查看评论
     */
    @OnClick(R.id.tv_look_evaluation)
    void onClickLookEvaluation() {
        // Passes the "mallId" string extra from the starting intent, which is null if the caller
        // set none.
        PagerEnter.gotoGoodsEvaluateActivity(mContext, getIntent().getStringExtra("mallId"));
    }

    private void initAdapter() {
        adapter = new EvaluationSuccessAdapter(R.layout.item_main_goods);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // this.adapter is needed because the lambda's first parameter is also named adapter.
            GoodsBean item = this.adapter.getData().get(position);
            PagerEnter.gotoGoodsDetailsActivity(mContext, item.getGoodsId());
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 返回商品列表
     *
     * @param list
     */
    @Override
    public void returnSearchMallList(List<GoodsBean> list) {
        int size = list == null ? 0 : list.size();
        // Example with PAGE_SIZE 4: a refresh returning 4 items replaces the list and enables
        // load-more. Page 2 then returning 3 items is appended and marks that there is no more
        // data.
        if (mNextRequestPage == 1) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        // A null list counts as size 0, so it also ends paging; on page 1 the null list is still
        // passed to setNewData.
        if (size < PAGE_SIZE || size == 0) {
            adapter.loadMoreEnd(false);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            adapter.loadMoreComplete();
            refreshLayout.setEnableLoadMore(true);
        }
        // Both finish calls run every time, because this callback does not know whether a refresh
        // or a load-more requested the page.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showErrorTip(String msg) {
        // Errors mark the adapter's load-more as failed and finish the refresh layout. A failed
        // later page is requested again on the next load-more.
        if (mNextRequestPage > 1) {
            mNextRequestPage--;
        }
        adapter.loadMoreFail();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
