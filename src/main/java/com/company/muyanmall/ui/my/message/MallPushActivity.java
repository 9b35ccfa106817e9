/*
 * Shows a paged list of push notices and keeps the list and the pull-to-refresh layout in step
 * with one shared page counter. Pull-to-refresh resets the counter to 1 and load-more raises it;
 * both then ask the presenter for that page. The result comes back through returnMallPushList,
 * which reads the counter to decide whether to replace the rows or append to them, and whether to
 * allow further load-more. A failure comes back through showErrorTip instead. Tapping a row opens
 * the detail screen with that row's msgId.
 */
package com.company.muyanmall.ui.my.message;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.MallPushBean;
import com.company.muyanmall.bean.PushDetailBean;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.view.GifRefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Description:消息通知的主界面
 */
public class MallPushActivity extends BaseActivity<MallPushPresenter, MallPushModel> implements MallPushContract.View {
    /**
     * Created in initData, so it is null before that; the callbacks below use it without a check.
     */
    MallPushAdapter adapter;
    @BindView(R.id.rv_message)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Page last requested, starting at 1: refresh resets it, load-more raises it before
     * requesting, and a failure lowers it again.
     */
    private int mNextRequestPage = 1;
    private static final int PAGE_SIZE = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_push;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        initSmartRefresh();
        iv_back.setOnClickListener(view -> finish());
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped row in the activity's own adapter field by position and
                // passes its msgId to the detail screen.
                PagerEnter.gotoMallPushDetailActivity(MallPushActivity.this, ((MallPushBean.PushBean)MallPushActivity.this.adapter.getData().get(position)).getMsgId());
            }
        });
    }

    @Override
    public void initData() {
        initAdapter();
        // Load-more stays off until a full first page arrives in returnMallPushList.
        refreshLayout.setEnableLoadMore(false);
        mPresenter.getMallPushList(1);
    }

    @Override
    public void showErrorTip(String msg) {
        adapter.loadMoreFail();
        // A failed load-more page is requested again on the next load-more.
        if (mNextRequestPage > 1) {
            mNextRequestPage -= 1;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnMallPushList(MallPushBean mallPushBean) {
        // A null bean counts as an empty page.
        int total = (mallPushBean == null) ? 0 : mallPushBean.getList().size();
        // Page 1 replaces the rows, but an empty first page leaves the current rows in place;
        // later pages are appended.
        if (mNextRequestPage == 1) {
            if (total != 0) {
                adapter.setNewData(mallPushBean.getList());
            }
        } else {
            if (total > 0) {
                adapter.addData(mallPushBean.getList());
            }
        }
        // Fewer than PAGE_SIZE rows marks the end of the data. For example, a 7-row page stops
        // further load-more, while a 10-row page re-enables it for the next page.
        if (total < PAGE_SIZE || total == 0) {//全部数据加载完毕
            adapter.loadMoreEnd(false);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {//本次数据加载成功
            adapter.loadMoreComplete();//加载更多
            refreshLayout.setEnableLoadMore(true);
        }
        // Both indicators are closed whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void returnMallPushDetail(PushDetailBean pushDetailBean) {

    }

    private void initAdapter() {
        adapter = new MallPushAdapter(R.layout.item_mall_push);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void initSmartRefresh() {
        // Content stays touchable while refreshing or loading; onRefresh applies these same
        // settings again.
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        refreshLayout.setRefreshFooter(new GifRefreshFooter(MallPushActivity.this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                MallPushActivity.this.refreshLayout.setDisableContentWhenRefresh(false);
                MallPushActivity.this.refreshLayout.setDisableContentWhenLoading(false);
                MallPushActivity.this.refreshLayout.setRefreshFooter(new GifRefreshFooter(MallPushActivity.this));
                // Back to page 1, so the result replaces the list instead of being appended to it.
                mNextRequestPage = 1;
                adapter.setEnableLoadMore(false);
                mPresenter.getMallPushList(mNextRequestPage);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so that the result is appended; showErrorTip lowers it
                // again if the request fails.
                mNextRequestPage += 1;
                mPresenter.getMallPushList(mNextRequestPage);
            }
        });
    }
}
