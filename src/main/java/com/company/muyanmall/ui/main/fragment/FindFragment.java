/*
 * Shows a paged list of discover entries in a pull-to-refresh RecyclerView, requests pages through
 * the presenter and draws the results in the FindContract.View callbacks. initView sets up the
 * adapter and the refresh listeners, and initData asks for page 1. A refresh resets
 * mNextRequestPage to 1, while load-more increments it and passes the max value taken from the
 * latest non-empty reply. Tapping an item opens it and counts a view. The praise checkbox flips
 * the like flag and count locally before calling the like or unlike API, and reverts the change if
 * that call fails.
 */
package com.company.muyanmall.ui.main.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.company.base.BaseFragment;
import com.company.basehttp.baserx.RxSubscriber;
import com.company.baseutils.L;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.DiscoverInfoBean;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.ui.main.adapter.find.FindAdapter;
import com.company.muyanmall.ui.main.mvp.contract.FindContract;
import com.company.muyanmall.ui.main.mvp.model.FindModel;
import com.company.muyanmall.ui.main.mvp.presenter.FindPresenter;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.view.GifRefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发现页
 */
public class FindFragment extends BaseFragment<FindPresenter, FindModel> implements FindContract.View {

    /**
     * A reply with fewer items than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Position of the last opened item; returnViewData bumps the view count at this index when the
     * reply arrives.
     */
    private int clickPosition = 0;
    /**
     * Cleared while a like or unlike call is in flight and set again in both its success and error
     * callbacks; item taps are ignored while it is false.
     */
    private boolean isItem =true;

    /**
     * Taken from getMax of the first item of the most recent non-empty reply and sent with each
     * load-more request; the first load and refreshes send 0 instead.
     */
    private int max=0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        initAdapter();
        initSmartRefresh();
        // 发布成功后（FindIssueActivity 发出 "find"）刷新列表
        mRxManager.on("find", o -> refreshLayout.autoRefresh());
    }

    @Override
    protected void initData() {
        // Load-more stays off until a full page arrives, when returnDiscoverInfoData turns it on.
        refreshLayout.setEnableLoadMore(false);
        UserBean user = MainApplication.getApplication().getUser_2();
        // With no logged-in user the request goes out with a null user id; the boolean true here,
        // versus false in the refresh and load-more paths, is passed straight to the presenter.
        if(user == null){
            mPresenter.getDiscoverInfo(mNextRequestPage,null,true,0);
        }else {
            mPresenter.getDiscoverInfo(mNextRequestPage,user.getUserInfoCommonVo().getUserId(),true,0);
        }
    }

    @OnClick(R.id.iv_find_head)
    void onClickMailList() {
        PagerEnter.gotoMailListActivity(getContext());
    }

    //发现发布活动
    @OnClick(R.id.iv_find_issue)
    void onClickFindIssue() {
        PagerEnter.gotoFindIssueActivity(getContext());
    }

    /**
     * IM 私信
     */
    @OnClick(R.id.iv_im)
    void onClickIM() {
        PagerEnter.gotoIMActivity(getContext());
    }

    @BindView(R.id.find_recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_view)
    RelativeLayout rl_view;

    FindAdapter adapter;
    private int mNextRequestPage = 1;

    private void initAdapter() {
        adapter = new FindAdapter(R.layout.item_find, getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Clicks come through a touch listener on the RecyclerView, so position indexes
        // adapter.getData() directly.
        recyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isItem) {
                    // isFastClick records the tap time even when it rejects a tap, so repeated
                    // quick taps keep restarting the 1000 ms window.
                    if (!isFastClick()) {
                        int status = ((DiscoverInfoBean) FindFragment.this.adapter.getData().get(position)).getStatu();
                        // Status 0 and 2 open the entry, 1 and 3 only show a toast, and any other
                        // value does nothing.
                        switch (status) {
                            //活动可用
                            case 0:
                            case 2:
                                PagerEnter.event(getContext(), (DiscoverInfoBean) FindFragment.this.adapter.getData().get(position));
                                // Saved so returnViewData can bump the count on the same row once
                                // updateViewCount replies.
                                clickPosition = position;
                                mPresenter.updateViewCount(((DiscoverInfoBean) FindFragment.this.adapter.getData().get(clickPosition)).getDiscoverId());
                                break;
                            case 1:
                                //即将开始
                                ToastUtils.showShort("活动未开启");
                                break;
                            case 3:
                                //活动已结束
                                ToastUtils.showShort("活动已结束");
                                break;
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cb_praise) {
                    CheckBox cb_praise = (CheckBox) view;
                    int status = ((DiscoverInfoBean) FindFragment.this.adapter.getData().get(position)).getUserLikes();
                    // The checkbox is disabled and item taps are blocked until the request's
                    // callback re-enables them, so the same row cannot be toggled again
                    // mid-request.
                    cb_praise.setEnabled(false);
                    isItem = false;
                    // Optimistic update: a liked item (flag 1) becomes unliked and its likes drop
                    // by one, for example 5 becomes 4. Otherwise its likes rise by one and the
                    // flag becomes 1. restoreLike reverts this if the server call fails.
                    if (status == 1) {
                        ((DiscoverInfoBean) FindFragment.this.adapter.getData().get(position)).setUserLikes(0);
                        ((DiscoverInfoBean) FindFragment.this.adapter.getData().get(position)).setLikes(((DiscoverInfoBean) FindFragment.this.adapter.getData().get(position)).getLikes() - 1);
                        cb_praise.setButtonDrawable(getResources().getDrawable(R.mipmap.icon_find_praise_normal));
                        cancelDiscoverInfo(((DiscoverInfoBean) FindFragment.this.adapter.getData().get(position)).getDiscoverId(), cb_praise);
                        FindFragment.this.adapter.notifyDataSetChanged();
                    } else {
                        ((DiscoverInfoBean) FindFragment.this.adapter.getData().get(position)).setLikes(((DiscoverInfoBean) FindFragment.this.adapter.getData().get(position)).getLikes() + 1);
                        ((DiscoverInfoBean) FindFragment.this.adapter.getData().get(position)).setUserLikes(1);
                        cb_praise.setButtonDrawable(getResources().getDrawable(R.mipmap.icon_find_praise_selected));
                        updateDiscoverInfo(((DiscoverInfoBean) FindFragment.this.adapter.getData().get(position)).getDiscoverId(), cb_praise);
                        FindFragment.this.adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }
    @Override
    public void returnDiscoverInfoData(List<DiscoverInfoBean> data) {
        // Null data is handled the same as an empty page.
        int size = data == null ? 0 : data.size();
        if (data!= null && !data.isEmpty()){
            max = data.get(0).getMax();
        }
        // On page 1 the list is replaced, and the empty-state view rl_view is shown only when
        // nothing came back; later pages are appended, and an empty later page leaves the list as
        // it is.
        if (mNextRequestPage == 1) {
            if (size == 0){
                rl_view.setVisibility(View.VISIBLE);
            adapter.setNewData(new ArrayList<>());
            }else {
                rl_view.setVisibility(View.GONE);
                adapter.setNewData(data);
            }

        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }

        // With PAGE_SIZE 10, a reply of 7 items ends paging through finishLoadMoreWithNoMoreData,
        // while a reply of exactly 10 enables load-more for the next page.
        if (size < PAGE_SIZE || size == 0) {
            adapter.loadMoreEnd(false);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            adapter.loadMoreComplete();
            refreshLayout.setEnableLoadMore(true);
        }
        // Both are finished whichever action started the request.
        refreshLayout.finishRefresh();//传入false表示刷新失败
        refreshLayout.finishLoadMore(); //传入false表示加载失败
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Marks the adapter's load-more as failed and steps mNextRequestPage back from the failed
        // page.
        adapter.loadMoreFail();
        // Load-more incremented the page before requesting, so stepping back makes the next
        // load-more ask for the same page again; page 1 is never decremented.
        if (mNextRequestPage > 1) {
            mNextRequestPage--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void returnUpdate(BaseResponse<String> response) {
        ToastUtils.showShort("点赞成功");
    }

    @Override
    public void returnCancel(BaseResponse<String> response) {
        ToastUtils.showShort("取消点赞");
    }

    /**
     * Adds one to the view count of the row stored in clickPosition by the last item tap, then
     * redraws the list.
     */
    @Override
    public void returnViewData(BaseResponse<String> response) {
        ((DiscoverInfoBean) FindFragment.this.adapter.getData().get(clickPosition)).setViews(((DiscoverInfoBean) FindFragment.this.adapter.getData().get(clickPosition)).getViews() + 1);
        adapter.notifyDataSetChanged();
    }

    private void initSmartRefresh() {
        // Keeps the list touchable while a refresh or load-more is running.
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        refreshLayout.setRefreshFooter(new GifRefreshFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // These settings and a fresh GifRefreshFooter are applied again on every pull to
                // refresh.
                refreshLayout.setDisableContentWhenRefresh(false);
                refreshLayout.setDisableContentWhenLoading(false);
                refreshLayout.setRefreshFooter(new GifRefreshFooter(getActivity()));
                // Resetting to page 1 makes returnDiscoverInfoData replace the list instead of
                // appending to it.
                mNextRequestPage = 1;
                adapter.setEnableLoadMore(false);
                UserBean user = MainApplication.getApplication().getUser_2();
                if(user == null){
                    mPresenter.getDiscoverInfo(mNextRequestPage,null,false,0);
                }else {
                    mPresenter.getDiscoverInfo(mNextRequestPage,user.getUserInfoCommonVo().getUserId(),false,0);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; showErrorTip undoes this if the request fails.
                mNextRequestPage++;
                UserBean user = MainApplication.getApplication().getUser_2();
                if(user == null){
                    mPresenter.getDiscoverInfo(mNextRequestPage,null,false,max);
                }else {
                    mPresenter.getDiscoverInfo(mNextRequestPage,user.getUserInfoCommonVo().getUserId(),false,max);
                }
            }
        });
    }

    /**
     * Static, so the tap window is shared by every FindFragment instance.
     */
    private static long lastClickTime;
    private static final int FAST_CLICK_DELAY_TIME = 1000; // 快速点击间隔

    /**
     * Returns true when less than FAST_CLICK_DELAY_TIME ms have passed since the previous call.
     * For calls at 5000 and 5600 ms, the second returns true; a third call at 6700 ms returns
     * false because 1100 is at least 1000.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= FAST_CLICK_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        L.loge("标记" + flag);
        return flag;
    }

    /**
     * 取消点赞
     */
    private void cancelDiscoverInfo(int discoverId, CheckBox checkBox) {
        // Both callbacks clear the pending state. On error, restoreLike with true marks the item
        // liked again and adds back the count removed before the call.
        Api.getDefault(1).cancelDiscoverInfo(ApiConstant.getUserId(), ApiConstant.getToken(), discoverId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<BaseResponse<String>>(getActivity(), true) {
            @Override
            protected void _onNext(BaseResponse<String> baseResponse) {
                isItem = true;
                checkBox.setEnabled(true);
                ToastUtils.showShort("成功");
            }

            @Override
            protected void _onError(String message) {
                isItem = true;
                checkBox.setEnabled(true);
                LogUtils.e(message);
                restoreLike(discoverId, checkBox, true);
            }
        });
    }

    /**
     * 给发现评论添加点赞
     */
    private void updateDiscoverInfo(int discoverId, CheckBox checkBox) {
        // On error, restoreLike with false clears the like flag and takes back the optimistic +1.
        Api.getDefault(1).updateDiscoverInfo(ApiConstant.getUserId(), ApiConstant.getToken(), discoverId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<BaseResponse<String>>(getActivity(), true) {
            @Override
            protected void _onNext(BaseResponse<String> baseResponse) {
                isItem = true;
                checkBox.setEnabled(true);
                ToastUtils.showShort("成功");
            }

            @Override
            protected void _onError(String message) {
                isItem = true;
                checkBox.setEnabled(true);
                LogUtils.e(message);
                restoreLike(discoverId, checkBox, false);
            }
        });
    }

    /**
     * Puts back the like flag and count of the item with this id after a failed request.
     */
    private void restoreLike(int discoverId, CheckBox checkBox, boolean liked) {
        // Finds the row by discoverId rather than by position; if no row matches, only the
        // checkbox drawable is reset.
        for (DiscoverInfoBean bean : adapter.getData()) {
            if (bean.getDiscoverId() == discoverId) {
                bean.setUserLikes(liked ? 1 : 0);
                bean.setLikes(bean.getLikes() + (liked ? 1 : -1));
                break;
            }
        }
        // The icon is set to match the restored state: selected when liked, normal otherwise.
        checkBox.setButtonDrawable(checkBox.getResources().getDrawable(liked ? R.mipmap.icon_find_praise_selected : R.mipmap.icon_find_praise_normal));
        adapter.notifyDataSetChanged();
    }
}
