/*
 * Shows one order list filtered by a status string, loading it ten orders per page with
 * pull-to-refresh and load-more. refresh resets to page 1 and asks the presenter for it; loadMore
 * asks for the next page. The presenter answers through returnOrdersListData, or through
 * showErrorTip on failure, which steps the page back. Row actions come back through returnMessage,
 * which reloads the list. Payment responses come back through returnResponse, which either sends a
 * WeChat pay request or opens the success screen.
 */
package com.company.muyanmall.ui.my.order.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.company.base.BaseFragment;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.OrderBean;
import com.company.muyanmall.bean.WeixinPayBean;
import com.company.muyanmall.ui.my.order.list.OrderListContract;
import com.company.muyanmall.ui.my.order.list.OrderListModel;
import com.company.muyanmall.ui.my.order.list.OrderListPresenter;
import com.company.muyanmall.utils.DividerItemDecoration;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.dialog.ToastDialog;
import com.company.muyanmall.wxapi.WeChat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListFragment extends BaseFragment<OrderListPresenter, OrderListModel> implements OrderListContract.View {
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * A page shorter than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * One-based page of the latest request; it is advanced before a load-more request and rolled
     * back if that request fails.
     */
    private int mNextRequestPage = 1;
    /**
     * Filter sent with every list request; it is kept across recreation through the saved instance
     * state.
     */
    private String status;
    OrderListAdapter adapter;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public OrderListFragment() {
    }

    /**
     * When the system recreates the fragment it uses the empty constructor, and onCreate restores
     * status from the bundle instead.
     */
    public OrderListFragment(String status) {
        this.status = status;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            status = savedInstanceState.getString("status");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("status", status);
    }

    @Override
    public void initPresenter() {
        // Has to run before any request, since the presenter needs both view and model to deliver
        // results.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initView() {
        // A "WE_CHAT" bus event closes the host activity.
        mRxManager.on("WE_CHAT", message -> {
            getActivity().finish();
        });

        mRxManager.on("order_list_update", message -> {
            //刷新列表数据
            refresh();
        });
    }

    @Override
    protected void initData() {
        initAdapter();
        initRefreshLayout();
        // Shows the spinner for the first load, since refresh does not turn it on itself.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the screen comes back into view, so changes made on other screens
        // appear. On first display this follows the request already sent from initData.
        refresh();
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // Undoes the increment from loadMore, so the next load-more asks for the same page again;
        // page 1 is never decremented.
        if (mNextRequestPage > 1) {
            mNextRequestPage--;
        }
        adapter.loadMoreFail();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void initAdapter() {
        // The adapter gets the presenter so row dialogs can send order requests.
        adapter = new OrderListAdapter(R.layout.item_order, mPresenter);
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 2, R.color.mF6F6F6));
        adapter.setEmptyView(R.layout.layout_order_empty, recyclerView);
        // The empty view's button closes this screen and posts a "goto_main" event.
        adapter.getEmptyView().findViewById(R.id.tv_look).setOnClickListener(v -> {
            //跳转到首页
            getActivity().finish();
            mRxManager.post("goto_main", null);
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
        });
    }

    private void refresh() {
        mNextRequestPage = 1;
        adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        mPresenter.getOrdersListRequest(status,mNextRequestPage);
    }

    private void loadMore() {
        mNextRequestPage++;
        mPresenter.getOrdersListRequest(status,mNextRequestPage);
    }

    @Override
    public void returnOrdersListData(List<OrderBean> resultObject) {
        int size = resultObject == null ? 0 : resultObject.size();
        // Page 1 replaces the list, even with a null or empty result; later pages are appended
        // only when non-empty.
        if (mNextRequestPage == 1) {
            adapter.setNewData(resultObject);
        } else {
            if (size > 0) {
                adapter.addData(resultObject);
            }
        }

        // A full page of 10 leaves load-more open; a page of 4, or of 0, ends it.
        if(size < PAGE_SIZE){
            adapter.loadMoreEnd(false);
        }else{
            adapter.loadMoreComplete();
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void returnMessage(String code) {
        // Shows the server message, then reloads from page 1 so the row shows its new status.
        new ToastDialog.Builder(getActivity()).setType(ToastDialog.Type.FINISH).setMessage(code).show();
        refresh();
    }

    //返回支付结果
    @Override
    public void returnResponse(BaseResponse<WeixinPayBean> response) {
        // Both values come from the adapter, that is, from the row it bound last.
        String money = adapter.getMoney();
        String payFrom = adapter.getPayFrom();
        // "1000" is the success code; any other code shows the response message as an error.
        if ("1000".equals(response.getCode())) {
            // "WXPAY" means the result object carries the signed fields for a WeChat pay request.
            // Otherwise the payment is treated as complete and the success screen opens.
            if ("WXPAY".equals(response.getMessage())) {
                IWXAPI iwxapi = WeChat.getInstance().getWXAPI();
                WeixinPayBean weixinPayBean = response.getResultObject();
                PayReq payReq = new PayReq();
                payReq.appId = weixinPayBean.getAppid();//微信开放平台审核通过的应用APPID
                payReq.partnerId = weixinPayBean.getPartnerid();//微信支付分配的商户号（注册的）
                payReq.prepayId = weixinPayBean.getPrepayid();//预支付订单
                payReq.nonceStr = weixinPayBean.getNoncestr();
                payReq.timeStamp = weixinPayBean.getTimestamp();
                payReq.packageValue = weixinPayBean.getPackages();
                payReq.sign = weixinPayBean.getSign();
                iwxapi.sendReq(payReq);
                // Stores the amount on the WeChat singleton after the request is sent.
                WeChat.getInstance().setMessage(money);
            } else {
                PagerEnter.gotoSuccessActivity(getContext(),money,payFrom);
                getActivity().finish();
            }

        } else {
            new ToastDialog.Builder(getActivity()).setType(ToastDialog.Type.ERROR).setMessage(response.getMessage()).show();
        }
    }
}
