/*
 * Shows one order's details, lets the buyer act on it by its status, and pays for it. The child
 * order id from the launching intent goes to the presenter, and each answer comes back through
 * returnOrderDetailData or returnUpdateOrder. Both land in getData, which copies the bean into
 * orderBean, fills the views, and shows only the buttons that fit the order status. Payment starts
 * in onClick, and the presenter's reply arrives in returnResponse, which reads the amount that
 * getData stored as the tag of tvTotalMoney. An unpaid order also starts a one-second Timer whose
 * ticks update a countdown in onTimer until onDestroy or expiry cancels it.
 */
package com.company.muyanmall.ui.my.order.detail;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.AddressBean;
import com.company.muyanmall.bean.OrderBean;
import com.company.muyanmall.bean.OrderDetailsBean;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.bean.WeixinPayBean;
import com.company.muyanmall.ui.goods.GoodsConfirmOrderActivity;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.utils.timer.BaseTimerTask;
import com.company.muyanmall.utils.timer.ITimerListener;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.MessageDialog;
import com.company.muyanmall.widget.dialog.PayMethodDialog;
import com.company.muyanmall.widget.dialog.PayPasswordDialog;
import com.company.muyanmall.widget.dialog.ToastDialog;
import com.company.muyanmall.wxapi.WeChat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

/**
 * Acts as the contract's view for the presenter and as the timer listener that BaseTimerTask calls
 * back once a second.
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter, OrderDetailsModel> implements OrderDetailsContract.View, ITimerListener {

    @BindView(R.id.tvSetting)
    TextView tvSetting;
    @BindView(R.id.tv_c_o_name)
    TextView tvUsername;
    @BindView(R.id.tv_c_o_phone)
    TextView tvPhone;
    @BindView(R.id.tv_c_o_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    /**
     * Besides its text, this view's tag holds the payable amount: a Double when areaId is 1, an
     * Integer when areaId is 2; every reader casts it by the same areaId rule.
     */
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_deliver_money)
    TextView tvDeliverMoney;
    @BindView(R.id.ll_create_time)
    LinearLayout ll_create_time;
    @BindView(R.id.ll_pay_date)
    LinearLayout ll_pay_date;
    @BindView(R.id.ll_delivery_time)
    LinearLayout ll_delivery_time;
    @BindView(R.id.ll_receive_time)
    LinearLayout ll_receive_time;
    @BindView(R.id.ll_new_view)
    LinearLayout ll_new_view;
    @BindView(R.id.ll_pay_from)
    LinearLayout ll_pay_from;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_date)
    TextView tvPayDate;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_receive_time)
    TextView tvReceiveTime;
    @BindView(R.id.tv_contact_service)
    TextView tvContactService;
    @BindView(R.id.tv_call_up)
    TextView tvCallUp;
    @BindView(R.id.tv_apply_for_refund)
    TextView tvApplyForRefund;
    @BindView(R.id.tv_trace)
    TextView tvTrace;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.ll_order_details_bg)
    LinearLayout llOrderDetailsBG;

    @BindView(R.id.tv_look_logistics)
    TextView tvLookLogistics;

    @BindView(R.id.tv_confirm_receipt)
    TextView tvConfirmReceipt;

    @BindView(R.id.tv_order_details_title)
    TextView tvOrderDetailsTitle;
    @BindView(R.id.tv_order_details_info)
    TextView tvOrderDetailsInfo;

    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;

    @BindView(R.id.tv_repurchase)
    TextView tvRepurchase;

    @BindView(R.id.tv_appraise)
    TextView tvAppraise;

    /**
     * Its text is both the shown payment method and the label that returnResponse forwards to the
     * success screen, so the pay dialogs overwrite it before requesting payment.
     */
    @BindView(R.id.tv_pay_from)
    TextView tv_pay_from;

    @BindView(R.id.tv_view_details)
    TextView tvViewDetails;

    @BindView(R.id.ll_fast_mail_info)
    LinearLayout llFastMailInfo;

    @BindView(R.id.tv_input_logistics)
    TextView tvInputLogistics;

    private OrderDetailsAdapter adapter;

    /**
     * Stays null until the first detail response arrives; onClick and onActivityResult check it
     * before using it.
     */
    private OrderDetailsBean orderDetailsBean;
    private String childOrderId;
    /**
     * Non-null only while a countdown is running; onTimer and onDestroy both cancel it and set it
     * back to null.
     */
    private Timer mTimer = null;
    /**
     * Remaining milliseconds of the unpaid-order countdown, set in getData for status 1 and
     * reduced by 1000 on each tick.
     */
    private long diff;//两个时间差
    /**
     * When true, the launching screen was the message list, and getData hides ll_new_view.
     */
    private boolean isMessageList = false;
    /**
     * Filled field by field in getData and handed to the refund, service, appraise and address
     * flows, which take an OrderBean instead of the detail bean.
     */
    private OrderBean orderBean = new OrderBean();

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so that presenter results come back to the
        // return methods below.
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        // Any event posted under "WE_CHAT" closes this screen; the WeChat branch of returnResponse
        // only hands off to the SDK and does not finish on its own.
        mRxManager.on("WE_CHAT", o -> finish());

        // getData only makes action buttons visible and never hides them, so this is where every
        // action button starts out hidden.
        tvCancelOrder.setVisibility(View.GONE);
        tvDeleteOrder.setVisibility(View.GONE);
        tvRepurchase.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);

        tvApplyForRefund.setVisibility(View.GONE);
        tvLookLogistics.setVisibility(View.GONE);
        tvConfirmReceipt.setVisibility(View.GONE);
        tvAppraise.setVisibility(View.GONE);

        llFastMailInfo.setVisibility(View.GONE);
        tvInputLogistics.setVisibility(View.GONE);

        tvViewDetails.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The "OrderId" extra is passed to the request unchecked, so a missing extra sends a null
        // id.
        childOrderId= getIntent().getStringExtra("OrderId");
        isMessageList = getIntent().getBooleanExtra("isMessageList", false);
        // The result arrives later in returnOrderDetailData; until then the views keep their
        // layout defaults.
        mPresenter.getOrdersDetailsRequest(childOrderId);
    }

    /**
     * Loading hooks from the view contract are left empty, so no progress indicator is shown.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            diff = 0;
        }
    }

    /**
     * The task runs right away and then every 1000 ms on the Timer's own thread, which is why
     * onTimer switches to the UI thread.
     */
    private void startTimer() {
        mTimer = new Timer();
        BaseTimerTask mTimerTask = new BaseTimerTask(this);
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    @OnClick(2131296408)
    void onClickBack() {
        finish();
    }

    @OnClick(2131296917)
    void onClickLogisticsInfo() {
        PagerEnter.gotoLogisticsInfoActivity(OrderDetailsActivity.this, orderDetailsBean.getChildOrderId());
    }

    @OnClick({R.id.rl_c_o_address, R.id.tv_cancel_order, R.id.tv_repurchase,
            R.id.tv_pay, R.id.tv_delete_order, R.id.rv_list, R.id.tv_appraise,
            R.id.tv_apply_for_refund, R.id.tv_confirm_receipt, R.id.tv_look_logistics})
    void onClick(View v) {
        // Repeated fast taps are dropped, and all these buttons do nothing before the first detail
        // response has been stored.
        if (isFastClick()) return;
        if (orderDetailsBean == null) return;
        // The application's user supplies getPayKeySign, which decides whether a pay password must
        // be set first.
        UserBean userBean = MainApplication.getApplication().getUser_2();
        String childOrderId = orderDetailsBean.getChildOrderId();
        String inventoryId = String.valueOf(orderDetailsBean.getInventoryId());
        // The value named userId is read from getAddressId and is what orderAgainRequPay receives
        // as its first argument.
        String userId = orderDetailsBean.getAddressId();
        String orderId = orderDetailsBean.getChildOrderId();

        switch (v.getId()) {

            case R.id.rl_c_o_address:
                // The address can only be changed while status is 1, awaiting payment; the picked
                // address returns through onActivityResult.
                if (orderBean.getOrderStatus()==1) {
                    PagerEnter.gotoAddressManageActivity(mContext, GoodsConfirmOrderActivity.class.getSimpleName());
                }
                break;

            case R.id.rv_list:
                // Tapping the goods list opens this screen again for the same child order, with
                // isMessageList set to false.
                PagerEnter.gotoOrderDetailsActivity(mContext, orderBean.getChildOrderId(), false);
                break;

            case R.id.tv_apply_for_refund:
                // Status 3, paid but not shipped, goes straight to the refund screen; any other
                // status where the button shows (4 or 5) goes to the service type choice.
                if (orderDetailsBean.getOrderStatus() == 3) {
                    PagerEnter.gotoApplyForRefundActivity(this, orderBean);//退款
                } else {
                    PagerEnter.gotoServiceTypeActivity(this, orderBean);//选择服务
                }
                break;

            case R.id.tv_appraise://评价
                PagerEnter.gotoEditAppraiseActivity(mContext, orderBean);
                break;

            case R.id.tv_cancel_order://取消订单，弹出提示框
                // After the buyer confirms, status code "0" is sent, the same code that getData
                // shows as a closed order.
                new MessageDialog.Builder(((FragmentActivity) v.getContext()))
                        .setMessage("要取消该订单吗?")
                        .setCancel("暂不取消")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                mPresenter.updateOrderStatusRequest(childOrderId, inventoryId, "0");
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;

            case R.id.tv_confirm_receipt://确认收货
                // The confirm sends status "4", which getData shows as a completed order with the
                // appraise button.
                new MessageDialog.Builder(((FragmentActivity) v.getContext()))
                        .setMessage("确定收到货了吗?")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                mPresenter.updateOrderStatusRequest(childOrderId, inventoryId, "4");
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;

            case R.id.tv_delete_order://删除订单
                // Status 4 only shows a toast, status 0 asks before deleting, and any other status
                // does nothing.
                if (orderDetailsBean.getOrderStatus() == 4) {
                    ToastUtils.showLong("该功能暂未开放，敬请期待");
                }
                if (orderDetailsBean.getOrderStatus() == 0) {
                    new MessageDialog.Builder(((FragmentActivity) v.getContext()))
                            .setMessage("确认删除订单")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    mPresenter.delOrderInfoRequest(childOrderId,inventoryId);//删除订单
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();
                }

                break;

            case R.id.tv_look_logistics://查看物流
                PagerEnter.gotoLogisticsInfoActivity(this, childOrderId);
                break;

            case R.id.tv_repurchase://重购
                // Repurchase opens the goods page for the ordered goods id, not a prefilled order.
                PagerEnter.gotoGoodsDetailsActivity(mContext,orderBean.getGoodsId());
                break;

            case R.id.tv_pay:
                FragmentActivity fragmentActivity = (FragmentActivity) v.getContext();

                // Without a delivery address no pay dialog opens; the return leaves onClick
                // entirely.
                if (orderDetailsBean != null && orderDetailsBean.getAddressVo() == null) {
                    ToastUtils.showLong("请设置收货地址");
                    return;
                }

                // areaId picks the currency: 1 is money with a method chooser, 2 is points with a
                // password only; any other value opens nothing.
                int areaId = orderDetailsBean.getAreaId();

                if (areaId == 1) {
                    // The tag is formatted to two decimals (12.5 becomes "12.50"); the listener
                    // gets a method type and its label, and the label is kept in tv_pay_from for
                    // returnResponse.
                    new PayMethodDialog.Builder(fragmentActivity)
                            .setGMScore(String.format("%.2f", (double) tvTotalMoney.getTag()))
                            .setDefault(0)
                            .setCashBalance(orderDetailsBean.getCashBalance())
                            .setReserveFundBalance(orderDetailsBean.getReserveFundBalance())
                            .setListener((dialog, type, payFrom) -> {
                                tv_pay_from.setText(payFrom);
                                // Method types map to the pay-from codes that getData labels: 0
                                // sends "1" (WeChat) with no password, 2 sends "4" (cash account)
                                // and 7 sends "7" (reserve fund), both after a password.
                                switch (type) {
                                    case 0:
                                        mPresenter.orderAgainRequPay(userId, orderId, "", "1", null);
                                        break;
                                    case 2://现金
                                        dialog.dismiss();
                                        // PayKeySign "0" sends the buyer to set a pay password,
                                        // "1" asks for it; any other value closes the chooser and
                                        // does nothing.
                                        if ("0".equals(userBean.getPayKeySign())) {
                                            PagerEnter.gotoSetPayPassWordActivity(mContext);
                                        } else if ("1".equals(userBean.getPayKeySign())) {
                                            new PayPasswordDialog.Builder((FragmentActivity) mContext)
                                                    .setTitle(mContext.getString(R.string.pay_title))
                                                    .setMoney(String.format("%.2f", (double) tvTotalMoney.getTag()))
                                                    .setListener(new PayPasswordDialog.OnListener() {
                                                        @Override
                                                        public void onCompleted(BaseDialog dialog, String password) {
                                                            mPresenter.orderAgainRequPay(userId, orderId, "", "4", password);
                                                        }

                                                        @Override
                                                        public void onCancel(BaseDialog dialog) {

                                                        }
                                                    }).show();

                                        }
                                        break;
                                    case 7: //储备金
                                        //判断是否设置支付密码
                                        dialog.dismiss();
                                        if ("0".equals(userBean.getPayKeySign())) {
                                            PagerEnter.gotoSetPayPassWordActivity(mContext);//没有设置 -去设置
                                        } else if ("1".equals(userBean.getPayKeySign())) {
                                            new PayPasswordDialog.Builder(((FragmentActivity) mContext))
                                                    .setTitle(mContext.getString(R.string.pay_title))//顶部标题
                                                    .setMoney(String.format("%.2f", (double) tvTotalMoney.getTag()))//订单钱数
                                                    .setListener(new PayPasswordDialog.OnListener() {//设置监听器
                                                        @Override
                                                        public void onCompleted(BaseDialog dialog, String password) {
                                                            mPresenter.orderAgainRequPay(userId, orderId, "", "7", password);
                                                        }

                                                        @Override
                                                        public void onCancel(BaseDialog dialog) {

                                                        }
                                                    }).show();

                                        }
                                        break;

                                }
                            }).show();
                } else if (areaId == 2) {
                    // Points payment needs a pay password; "3" is the code that getData labels as
                    // the points account, and the amount shows as the integer tag plus the points
                    // unit.
                    if ("0".equals(userBean.getPayKeySign())) {
                        //没有设置 -去设置
                        PagerEnter.gotoSetPayPassWordActivity(mContext);
                    } else if ("1".equals(userBean.getPayKeySign())) {
                        //设置了密码
                        tv_pay_from.setText("积分");
                        new PayPasswordDialog.Builder((FragmentActivity) mContext)
                                .setTitle(mContext.getString(R.string.pay_title))//顶部标题
                                .setPayFrom("")//支付方式
                                .setMoney((int) tvTotalMoney.getTag() + "积分")//订单钱数
                                .setListener(new PayPasswordDialog.OnListener() {//设置监听器
                                    @Override
                                    public void onCompleted(BaseDialog dialog, String password) {
                                        mPresenter.orderAgainRequPay(userId, orderId, "", "3", password);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {

                                    }
                                }).show();

                    }
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 with result 2 is taken as an address picked in the address manager; a picked
        // address is sent to the server, while no address brings back the set-address prompt.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            if (orderDetailsBean!=null) {
                AddressBean addressBean = (AddressBean) data.getSerializableExtra("AddressBean");
                if (addressBean != null) {
                    mPresenter.updateOrderDetailsAddress(orderDetailsBean.getChildOrderId(), addressBean.getAddressId());
                } else {
                    tvSetting.setVisibility(View.VISIBLE);
                }
            }
        }
        // If details never loaded, any returning result retries the fetch with the same id.
        if (orderDetailsBean==null) {
            mPresenter.getOrdersDetailsRequest(childOrderId);
        }
    }

    /**
     * Builds a new adapter on every render; nested scrolling is off so the single row scrolls with
     * the page, and it is not focusable so it does not take focus.
     */
    private void initAdapter(List<OrderDetailsBean> list) {
        adapter = new OrderDetailsAdapter(R.layout.item_order_details);
        adapter.setNewData(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        //固定大小
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);

    }

    /**
     * An order update and the first load render the same way, so a changed address refreshes the
     * whole screen.
     */
    @Override
    public void returnUpdateOrder(OrderDetailsBean orderDetailsBean) {
        getData(orderDetailsBean);
    }

    @Override
    public void returnOrderDetailData(OrderDetailsBean orderDetailsBean) {
        getData(orderDetailsBean);
    }


    /**
     * Renders one detail bean: it mirrors the bean into orderBean, fills the address, prices and
     * times, then sets buttons, header and countdown by order status.
     */
    private void getData(OrderDetailsBean orderDetailsBean) {
        orderBean.setUserId(orderDetailsBean.getUserId());
        orderBean.setAddressId(orderDetailsBean.getAddressId());

        orderBean.setAmount(orderDetailsBean.getAmount());
        orderBean.setAreaId(orderDetailsBean.getAreaId());
        orderBean.setAttributeRelation(orderDetailsBean.getAttributeRelation());
        orderBean.setCashBalance(orderDetailsBean.getCashBalance());
        orderBean.setChildOrderId(orderDetailsBean.getChildOrderId());
        orderBean.setCreateTime(orderDetailsBean.getCreateTime());
        orderBean.setFreight(orderDetailsBean.getFreight());
        orderBean.setGoodsId(orderDetailsBean.getGoodsId());
        orderBean.setGoodsLogo(orderDetailsBean.getGoodsLogo());
        orderBean.setGoodsName(orderDetailsBean.getGoodsName());
        orderBean.setTotalMoney(orderDetailsBean.getTotalMoney());
        orderBean.setShopName(orderDetailsBean.getShopName());
        orderBean.setReserveFundBalance(orderDetailsBean.getReserveFundBalance());
        orderBean.setPayFrom(orderDetailsBean.getPayFrom());
        orderBean.setOrderStatus(orderDetailsBean.getOrderStatus());
        orderBean.setOrderId(orderDetailsBean.getOrderId());
        orderBean.setMemberPrice(orderDetailsBean.getMemberPrice());
        orderBean.setMarketPrice(orderDetailsBean.getMarketPrice());
        orderBean.setIsArrived(orderDetailsBean.getIsArrived());
        orderBean.setInventoryId(orderDetailsBean.getInventoryId());

        // Stored before any view work, so that click handlers and the tel listener see the bean
        // this pass renders.
        this.orderDetailsBean = orderDetailsBean;
        AddressBean addressBean = orderDetailsBean.getAddressVo();
        if (addressBean != null) {
            tvUsername.setText(addressBean.getUserName());
            tvPhone.setText(addressBean.getUserPhone());
            // Province, city, district and street are joined with no separator.
            tvAddress.setText(addressBean.getProvince()
                    + addressBean.getCity()
                    + addressBean.getDistrict()
                    + addressBean.getUserAddress());
            tvSetting.setVisibility(View.GONE);
        } else {
            tvSetting.setVisibility(View.VISIBLE);
        }
        tvOrderNumber.setText(orderDetailsBean.getShopName());//商户
        tvOrderNo.setText(orderDetailsBean.getChildOrderId());
        // Member level "1" prices goods at market price and "2" at member price; for any other
        // level the goods amount keeps its previous text.
        String memberLevelId = MainApplication.getApplication().getUser_2().getUserInfoCommonVo().getMemberLevelId();
        int areaId = orderDetailsBean.getAreaId();
        double totalMoney = orderDetailsBean.getTotalMoney();
        if (areaId == 1) {
            if ("1".equals(memberLevelId)) {
                // For example a market price of 9.9 and an amount of 3 shows "¥29.70"; the total
                // and its Double tag come from getTotalMoney instead.
                tvGoodsMoney.setText("¥" + String.format("%.2f", orderDetailsBean.getMarketPrice() * orderDetailsBean.getAmount()));
            } else if ("2".equals(memberLevelId)) {
                tvGoodsMoney.setText("¥" + String.format("%.2f", orderDetailsBean.getMemberPrice() * orderDetailsBean.getAmount()));
            }
            tvTotalMoney.setText("¥" + String.format("%.2f", totalMoney));
            tvTotalMoney.setTag(totalMoney);//金额
        } else if (areaId == 2) {
            if ("1".equals(memberLevelId)) {
                // The cast binds before the multiplication, so the unit price is truncated first
                // (9.9 × 3 becomes 9 × 3 = 27), and the total equals the goods amount.
                tvGoodsMoney.setText("积分" + (int) orderDetailsBean.getMarketPrice() * orderDetailsBean.getAmount());
                tvTotalMoney.setText("积分" + (int) orderDetailsBean.getMarketPrice() * orderDetailsBean.getAmount());
                tvTotalMoney.setTag((int) orderDetailsBean.getMarketPrice() * orderDetailsBean.getAmount());//积分
            } else if ("2".equals(memberLevelId)) {
                tvGoodsMoney.setText("积分" + (int) orderDetailsBean.getMemberPrice() * orderDetailsBean.getAmount());
                // Here the whole product is cast, so member price 9.9 × 3 = 29.7 becomes 29 in
                // both the text and the Integer tag.
                tvTotalMoney.setText("积分" + (int) (orderDetailsBean.getMemberPrice() * orderDetailsBean.getAmount()));
                tvTotalMoney.setTag((int) (orderDetailsBean.getMemberPrice() * orderDetailsBean.getAmount()));//积分
            }
        }
        // isArrived 2 marks the address as outside the delivery range in red, 1 shows the freight
        // in dark grey; other values leave the text untouched.
        if (orderDetailsBean.getIsArrived() == 2) {
            tvDeliverMoney.setTextColor(Color.RED);
            tvDeliverMoney.setText("该地址不在商品的配送范围内");
        } else if (orderDetailsBean.getIsArrived() == 1) {
            tvDeliverMoney.setTextColor(Color.parseColor("#333333"));
            tvDeliverMoney.setText(String.format("运费 %.2f", orderDetailsBean.getFreight()));
        }

        String createTime = orderDetailsBean.getCreateTime();//创建时间
        String cPayTime = orderDetailsBean.getCPayTime();//付款时间
        String deliveryTime = orderDetailsBean.getDeliveryTime();//发货时间
        String receiveTime = orderDetailsBean.getReceiveTime();//收货时间

        // Every time row starts hidden and is shown below only when its value is present, so rows
        // from an earlier render do not linger.
        ll_create_time.setVisibility(View.GONE);
        ll_pay_date.setVisibility(View.GONE);
        ll_delivery_time.setVisibility(View.GONE);
        ll_receive_time.setVisibility(View.GONE);
        ll_pay_from.setVisibility(View.GONE);
        tv_pay_from.setVisibility(View.GONE);
        //支付类型
        String payFromText = String.valueOf(orderDetailsBean.getPayFrom());
        if ("1".equals(payFromText)) {
            tv_pay_from.setText("微信支付");
        } else if ("2".equals(payFromText)) {
            tv_pay_from.setText("支付宝支付");
        } else if ("3".equals(payFromText)) {
            tv_pay_from.setText("积分账户支付");
        } else if ("4".equals(payFromText)) {
            tv_pay_from.setText("现金账户");
        } else if ("5".equals(payFromText)) {
            tv_pay_from.setText("为银联支付");
        } else if ("7".equals(payFromText)) {
            tv_pay_from.setText("储备金支付");
        }

        // An empty time or the value "1970-01-01 08:00:00" counts as unset and keeps the row
        // hidden.
        if (!StringUtils.isEmpty(createTime)
                && !createTime.equals("1970-01-01 08:00:00")) {
            tvCreateTime.setText(createTime);
            ll_create_time.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(cPayTime)
                && !cPayTime.equals("1970-01-01 08:00:00")) {
            tvPayDate.setText(cPayTime);
            ll_pay_date.setVisibility(View.VISIBLE);
            // The payment method row appears only together with a payment time.
            ll_pay_from.setVisibility(View.VISIBLE);
            tv_pay_from.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(deliveryTime)
                && !deliveryTime.equals("1970-01-01 08:00:00")) {
            tvDeliveryTime.setText(deliveryTime);
            ll_delivery_time.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(receiveTime)
                && !receiveTime.equals("1970-01-01 08:00:00")) {
            tvReceiveTime.setText(receiveTime);
            ll_receive_time.setVisibility(View.VISIBLE);
        }

        // The adapter always gets a one-item list holding the same bean this screen shows.
        List<OrderDetailsBean> list = new ArrayList<>();
        list.add(orderDetailsBean);
        initAdapter(list);

        // Only the latest trace line and its time are shown, and only when the bean carries one.
        OrderDetailsBean.TraceVoBean traceVo = orderDetailsBean.getTraceVo();
        if (traceVo != null) {
            tvTrace.setText(traceVo.getTrace());
            tvTime.setText(traceVo.getTime());
        }

        // The listeners are set again on each render, so the phone call always uses the bean from
        // the latest render.
        tvContactService.setOnClickListener(v -> {
            Toast.makeText(OrderDetailsActivity.this, "功能没开放", Toast.LENGTH_LONG).show();
        });

        //联系商家 拨打电话
        tvCallUp.setOnClickListener(v -> callPhone(orderDetailsBean.getShopTelephone()));

        // An exact zero total disables paying; for points orders the test still reads
        // getTotalMoney, not the integer tag.
        if (totalMoney == 0) {//当实际支付是0块是禁止点击支付按钮
            tvPay.setEnabled(false);
        } else {
            tvPay.setEnabled(true);
        }

        if (isMessageList) {
            ll_new_view.setVisibility(View.GONE);
        } else {
            ll_new_view.setVisibility(View.VISIBLE);
        }
        // Status codes: 0 closed, 1 awaiting payment, 3 paid, 2 shipped, 4 and 5 complete; any
        // other code leaves only the hidden buttons from initView.
        int status = this.orderDetailsBean.getOrderStatus();
        switch (status) {
            case 0://交易关闭
                tvDeleteOrder.setVisibility(View.VISIBLE);
                tvOrderDetailsTitle.setText("交易关闭");
                tvOrderDetailsInfo.setText(null);
                llOrderDetailsBG.setBackgroundResource(R.mipmap.bg_daifahuo);
                break;

            case 1://等待买家付款
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                tvOrderDetailsTitle.setText("等待买家付款");

                String createTime1 = this.orderDetailsBean.getCreateTime();
                Date date = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    Date date1 = simpleDateFormat.parse(createTime1);
                    // The deadline is 24 hours after creation; an order created 2 hours ago gives
                    // 86,400,000 − 7,200,000 = 79,200,000 ms, shown as 22:00:00.
                    diff = 24 * 60 * 60 * 1000 - (date.getTime() - date1.getTime());
                    startTimer();
                } catch (ParseException e) {
                    // If the creation time does not parse, no timer starts and the info text is
                    // not changed.
                    e.printStackTrace();
                }
                break;

            case 3://买家已付款
                tvApplyForRefund.setVisibility(View.VISIBLE);
                tvOrderDetailsTitle.setText("买家已付款");
                tvOrderDetailsInfo.setText("等待卖家发货");
                llOrderDetailsBG.setBackgroundResource(R.mipmap.bg_daifahuo);
                break;
            case 2://卖家已发货
                tvLookLogistics.setVisibility(View.VISIBLE);
                tvConfirmReceipt.setVisibility(View.VISIBLE);
                llFastMailInfo.setVisibility(View.VISIBLE);
                tvOrderDetailsTitle.setText("卖家已发货");
                llOrderDetailsBG.setBackgroundResource(R.mipmap.bg_daishouhuo);
                break;

            case 4://已收货
                tvDeleteOrder.setVisibility(View.VISIBLE);
                tvApplyForRefund.setVisibility(View.VISIBLE);
                tvOrderDetailsTitle.setText("交易完成");
                tvOrderDetailsInfo.setText("祝您购物愉快，欢迎下次光临");
                llOrderDetailsBG.setBackgroundResource(R.mipmap.bg_complete);
                tvAppraise.setVisibility(View.VISIBLE);
                llFastMailInfo.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvDeleteOrder.setVisibility(View.VISIBLE);
                tvApplyForRefund.setVisibility(View.VISIBLE);
                tvOrderDetailsTitle.setText("交易完成");
                tvOrderDetailsInfo.setText("祝您购物愉快，欢迎下次光临");
                llOrderDetailsBG.setBackgroundResource(R.mipmap.bg_complete);
                // Status 5 matches status 4 except that no appraise button is shown.
                tvAppraise.setVisibility(View.GONE);
                llFastMailInfo.setVisibility(View.VISIBLE);
                break;
        }

    }

    //拨打电话
    //参数:电话号码
    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed and the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void returnMessage(String message) {
        // Shows the message, then closes the screen 2000 ms later on the main thread, where the
        // Handler is created.
        new ToastDialog.Builder(this).setType(ToastDialog.Type.FINISH).setMessage(message).show();
        new Handler().postDelayed(() -> finish(), 2000);
    }


    @Override
    public void returnResponse(BaseResponse<WeixinPayBean> response) {

        // The tag is cast by the same areaId rule that getData used to store it; for any other
        // areaId msg stays null.
        int areaId = orderDetailsBean.getAreaId();
        String msg = null;
        if (areaId == 1) {
            msg = "¥" + String.format("%.2f", (double) tvTotalMoney.getTag());
        } else if (areaId == 2) {
            msg = "积分" + (int) tvTotalMoney.getTag();
        }

        String payFrom = tv_pay_from.getText().toString();

        // Code "1000" means the payment request was accepted; any other code shows the server
        // message and keeps the screen open.
        if ("1000".equals(response.getCode())) {
            //微信支付
            if ("WXPAY".equals(response.getMessage())) {
                // The SDK request is built from the fields of WeixinPayBean; the tag and amount
                // stored on the WeChat singleton go with it, and this screen waits for the
                // "WE_CHAT" event to close.
                IWXAPI api = WeChat.getInstance().getWXAPI();
                WeixinPayBean weixinPayBean = response.getResultObject();
                PayReq payReq = new PayReq();
                payReq.appId = weixinPayBean.getAppid();
                payReq.partnerId = weixinPayBean.getPartnerid();
                payReq.prepayId = weixinPayBean.getPrepayid();
                payReq.nonceStr = weixinPayBean.getNoncestr();
                payReq.timeStamp = weixinPayBean.getTimestamp();
                payReq.packageValue = weixinPayBean.getPackages();
                payReq.sign = weixinPayBean.getSign();
                api.sendReq(payReq);
                WeChat.getInstance().setTag("订单");
                WeChat.getInstance().setMessage(msg);
            } else {
                // Balance and points payments finish at once, so the success screen gets the
                // amount text and the chosen method label.
                PagerEnter.gotoSuccessActivity(this, msg, payFrom);//成功页面
                finish();
            }
        } else {
            new ToastDialog.Builder(this).setType(ToastDialog.Type.ERROR).setMessage(response.getMessage()).show();
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // Errors are only logged; the user sees nothing.
        LogUtils.e(msg);
    }

    @Override
    public void onTimer() {//倒计时的显示
        this.runOnUiThread(() -> {
            // If the info view is null the tick is skipped, and diff is not reduced.
            if (tvOrderDetailsInfo != null) {
                // Splits diff into parts; 79,200,000 ms gives 0 days, 22 hours, 0 minutes and 0
                // seconds, shown as 22, 00, 00, and the day count is never displayed.
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff / (1000 * 60 * 60) - days * 24);
                long minutes = (diff / (1000 * 60) - days * 24 * 60 - hours * 60);
                long seconds = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);

                String H = hours < 10 ? "0" + hours : "" + hours;
                String M = minutes < 10 ? "0" + minutes : "" + minutes;
                String S = seconds < 10 ? "0" + seconds : "" + seconds;

                tvOrderDetailsInfo.setText(MessageFormat.format("剩余{0}小时{1}分{2}秒自动关闭", H, M, S));
                // diff is reduced after the text is shown; once it falls below zero the timer
                // stops and the last text stays on screen.
                diff -= 1000;
                if (diff < 0) {
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                        diff = 0;
                    }
                }
            }

        });
    }


}
