/*
 * Runs the order confirmation screen. On start it asks the presenter to create an order from the
 * inventory id and amount in the intent. Each order the presenter returns, whether new or after an
 * address change, is stored by getData and shown as the address, freight, item list and totals.
 * Submit branches on the area id: area 1 opens a pay-method dialog and area 2 opens a password
 * dialog for points, and both end in orderRequPay. The pay response then either sends a WeChat Pay
 * request or opens the success page, using the total stored as the Double tag of
 * tv_c_o_total_money.
 */
package com.company.muyanmall.ui.goods;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.AddressBean;
import com.company.muyanmall.bean.ConfimOrderBean;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.bean.WeixinPayBean;
import com.company.muyanmall.ui.goods.adapter.GoodsConfirmOrderAdapter;
import com.company.muyanmall.ui.goods.mvp.contract.ConfirmOrderContract;
import com.company.muyanmall.ui.goods.mvp.model.ConfirmOrderModel;
import com.company.muyanmall.ui.goods.mvp.presenter.ConfirmOrderPresenter;
import com.company.muyanmall.ui.my.address.AddressManageActivity;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.PayMethodDialog;
import com.company.muyanmall.widget.dialog.PayPasswordDialog;
import com.company.muyanmall.widget.dialog.ToastDialog;
import com.company.muyanmall.wxapi.WeChat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：确认订单页
 */
public class GoodsConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter, ConfirmOrderModel> implements ConfirmOrderContract.View {
    /**
     * All views below are assigned by GoodsConfirmOrderActivity_ViewBinding, which treats every id
     * as required, so a layout without one of them fails at binding time.
     */
    @BindView(R.id.rv_confirm_order)
    RecyclerView rv_confirm_order;
    @BindView(R.id.et_c_o_remarks)
    EditText et_c_o_remarks;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_c_o_name)
    TextView tv_c_o_name;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_c_o_phone)
    TextView tv_c_o_phone;
    @BindView(R.id.tv_c_o_address)
    TextView tv_c_o_address;
    @BindView(R.id.tv_c_o_freight)
    TextView tv_c_o_freight;
    /**
     * initAddress writes the formatted freight into this view, not into tv_c_o_freight.
     */
    @BindView(R.id.rl_tv_c_o_freight)
    TextView rl_tv_c_o_freight;
    @BindView(R.id.tv_c_o_total_money)
    TextView tv_c_o_total_money;
    /**
     * Shows the goods total without freight: yuan for area 1, points for area 2.
     * tv_c_o_total_money keeps the full total and carries it as its tag.
     */
    @BindView(R.id.rl_tv_c_o_total_money)
    TextView rl_tv_c_o_total_money;
    @BindView(R.id.tvSetting)
    TextView tvSetting;
    @BindView(R.id.rl_c_o_address)
    RelativeLayout rl_c_o_address;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    /**
     * Rebuilt on every getData call, so each new order replaces the whole list.
     */
    private GoodsConfirmOrderAdapter mGoodsConfirmOrderAdapter;
    /**
     * Holds the latest order from the presenter. It stays null until the first order response
     * arrives, and onActivityResult uses that null to request generation again.
     */
    private ConfimOrderBean mConfimOrderBean;
    //获取要购买商品的参数
    private String inventoryId;
    /**
     * Read from the intent as a string and passed unchanged to generationOrder, together with
     * inventoryId.
     */
    private String amount;
    /**
     * Defaults to 1 when the intent has no areaId. Only 1 (ordinary) and 2 (points) are handled;
     * any other value shows a bare "￥" total and makes submit do nothing.
     */
    private int areaId;

    //收货地址请求码
    public static final int ADDRESS_REQUESTCODE = 0x0001;
    //收货地址返回码
    public static final int ADDRESS_RESULTCODE = 0x0002;

    //支付方式
    private String payFrom;

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Besides the toast, hides the bottom bar, so submit cannot be pressed after a failed
        // request.
        ToastUtils.showLong(msg);
        rl_bottom.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model, so its results come back through the
        // return* methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Any WE_CHAT event on the RxManager closes the page; the event payload is ignored.
        mRxManager.on("WE_CHAT", s -> finish());//微信支付结果回调处理

        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cached user each time the page resumes. Only code "1000" replaces the
        // cached user; other codes and errors leave it unchanged, and errors are only logged.
        UserBean user = MainApplication.getApplication().getUser_2();
        if (user != null) {
            Api.getDefault(1).getUserAutoLogin(user.getUserInfoCommonVo().getUserId(), user.getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<BaseResponse<UserBean>>(mContext, false) {
                        @Override
                        protected void _onNext(BaseResponse<UserBean> response) {
                            String code = response.getCode();
                            if ("1000".equals(code)) {
                                MainApplication.getApplication().setUser(response.getResultObject());
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            LogUtils.e(message);
                        }
                    });
        }
    }

    private void initListener() {
        tv_c_o_name.setFocusable(true);
        tv_c_o_name.setFocusableInTouchMode(true);
        iv_back.setOnClickListener(v -> finish());
        // Opens address management through PagerEnter. gotoAddress later replaces this listener
        // with one that starts the same screen for a result.
        rl_c_o_address.setOnClickListener(v -> {
            //跳转到收货地址
            PagerEnter.gotoAddressManageActivity(mContext, GoodsConfirmOrderActivity.class.getSimpleName());
        });
        tv_submit.setOnClickListener(v -> {
            // An order without an address cannot be paid; the user gets a toast instead.
            if (mConfimOrderBean.getAddress() == null) {
                ToastUtils.showLong("请添加收货地址");
                return;
            }
            // These values are captured at the time of the tap, so remarks typed after a dialog
            // opens are not sent.
            final String addressId = mConfimOrderBean.getAddress().getAddressId();
            final String orderId = mConfimOrderBean.getOrderId();
            final String remarks = et_c_o_remarks.getText().toString();

            int areaType = this.areaId;
            if (areaType == 1) {//普通区
                // The amount comes from the Double tag that initAddress stores on
                // tv_c_o_total_money, formatted to two decimals.
                new PayMethodDialog.Builder(GoodsConfirmOrderActivity.this)
                        .setGMScore(String.format("%.2f", (Double) tv_c_o_total_money.getTag()))
                        .setDefault(0)
                        .setCashBalance(mConfimOrderBean.getCashBalance())
                        .setReserveFundBalance(mConfimOrderBean.getReserveFundBalance())
                        .setListener((dialog, methodNum, payFrom) -> {
                            // Repeated rapid taps in the dialog are dropped.
                            if (isFastClick()) {
                                return;
                            }
                            // Keeps the label of the chosen method for the success page opened in
                            // returnResponse.
                            GoodsConfirmOrderActivity.this.payFrom = payFrom;

                            // Method 0 pays with type "1" and no password, and leaves the dialog
                            // open. Methods 2 and 7 close the dialog and go through the pay
                            // password check first.
                            if (methodNum == 0) {
                                mPresenter.orderRequPay(addressId, orderId, remarks, "1", null);
                            } else if (methodNum == 2) {
                                dialog.dismiss();
                                UserBean user = MainApplication.getApplication().getUser_2();
                                // A payKeySign of "0" sends the user to set a pay password. "1"
                                // asks for the password. Any other value does nothing.
                                if ("0".equals(user.getPayKeySign())) {
                                    PagerEnter.gotoSetPayPassWordActivity(mContext);
                                } else if ("1".equals(user.getPayKeySign())) {
                                    PayPasswordDialog.Builder builder = new PayPasswordDialog.Builder(GoodsConfirmOrderActivity.this);
                                    builder.setTitle(getString(R.string.pay_title))
                                            .setPayFrom("")
                                            .setMoney(String.format("%.2f", (Double) tv_c_o_total_money.getTag()))
                                            .setListener(new PayPasswordDialog.OnListener() {
                                                @Override
                                                public void onCompleted(BaseDialog dialog, String password) {
                                                    // The entered password goes out with pay type "4".
                                                    mPresenter.orderRequPay(addressId, orderId, remarks, "4", password);
                                                }

                                                @Override
                                                public void onCancel(BaseDialog dialog) {
                                                }
                                            })
                                            .show();
                                }
                            } else if (methodNum == 7) {
                                dialog.dismiss();
                                UserBean user = MainApplication.getApplication().getUser_2();
                                if ("0".equals(user.getPayKeySign())) {
                                    PagerEnter.gotoSetPayPassWordActivity(mContext);
                                } else if ("1".equals(user.getPayKeySign())) {
                                    PayPasswordDialog.Builder builder = new PayPasswordDialog.Builder(GoodsConfirmOrderActivity.this);
                                    builder.setTitle(getString(R.string.pay_title))
                                            .setPayFrom("")
                                            .setMoney(String.format("%.2f", (Double) tv_c_o_total_money.getTag()))
                                            .setListener(new PayPasswordDialog.OnListener() {
                                                @Override
                                                public void onCompleted(BaseDialog dialog, String password) {
                                                    // Same password flow as method 2, but with pay type
                                                    // "7".
                                                    mPresenter.orderRequPay(addressId, orderId, remarks, "7", password);
                                                }

                                                @Override
                                                public void onCancel(BaseDialog dialog) {
                                                }
                                            })
                                            .show();
                                }
                            }
                        })
                        .show();
            } else if (areaType == 2) {//积分区
                // The points area skips the method dialog and goes straight to the pay password
                // check.
                UserBean user = MainApplication.getApplication().getUser_2();
                if ("0".equals(user.getPayKeySign())) {
                    PagerEnter.gotoSetPayPassWordActivity(mContext);
                } else if ("1".equals(user.getPayKeySign())) {
                    // Fixed label for the success page, because no method dialog sets one here.
                    payFrom = "积分";
                    PayPasswordDialog.Builder builder = new PayPasswordDialog.Builder(GoodsConfirmOrderActivity.this);
                    builder.setTitle(getString(R.string.pay_title))
                            .setPayFrom("")
                            .setMoney(((Double) tv_c_o_total_money.getTag()).intValue() + "积分")
                            .setListener(new PayPasswordDialog.OnListener() {
                                @Override
                                public void onCompleted(BaseDialog dialog, String password) {
                                    // Points payment uses pay type "3".
                                    mPresenter.orderRequPay(addressId, orderId, remarks, "3", password);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address request that comes back with ADDRESS_RESULTCODE is handled. A returned
        // address updates the order; no address shows the setup prompt and hides the bottom bar.
        if (requestCode == ADDRESS_REQUESTCODE) {
            if (resultCode == ADDRESS_RESULTCODE) {
                if (mConfimOrderBean != null) {
                    AddressBean addressBean = (AddressBean) data.getSerializableExtra("AddressBean");
                    //接收AddressManageActivity返回过来的数据
                    if (null != addressBean) {
                        String addressId = addressBean.getAddressId();
                        String orderId = mConfimOrderBean.getOrderId();
                        mPresenter.updateConfirmOrderAddress(orderId, addressId);
                    } else {
                        tvSetting.setVisibility(View.VISIBLE);
                        rl_bottom.setVisibility(View.GONE);
                    }
                }
            }
        }
        // For any request code, if no order has arrived yet, generation is requested again with
        // the same intent values.
        if (mConfimOrderBean == null) {
            mPresenter.generationOrder(inventoryId, amount);
        }
    }

    @Override
    public void initData() {
        inventoryId = getIntent().getStringExtra("inventoryId");
        amount = getIntent().getStringExtra("amount");
        // The intent values are kept in fields so onActivityResult can repeat the same generation
        // request.
        areaId = getIntent().getIntExtra("areaId", 1);
        mPresenter.generationOrder(inventoryId, amount);
    }

    //初始化商品的适配器
    private void initAdapter() {
        mGoodsConfirmOrderAdapter = new GoodsConfirmOrderAdapter(R.layout.item_confirm_order);
        // The shop list of the current order is the full item source.
        mGoodsConfirmOrderAdapter.setNewData(mConfimOrderBean.getShopList());
        rv_confirm_order.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Stops the list from taking part in nested scrolling, so it scrolls with its parent.
        rv_confirm_order.setNestedScrollingEnabled(false);
        rv_confirm_order.setFocusable(false);
        rv_confirm_order.setAdapter(mGoodsConfirmOrderAdapter);
    }

    //初始化收货地址
    private void initAddress() {
        // With no address, the setup prompt shows and the bottom bar hides, so submit cannot be
        // reached.
        if (mConfimOrderBean.getAddress() != null) {
            tv_c_o_name.setText(mConfimOrderBean.getAddress().getUserName());
            tv_c_o_phone.setText(mConfimOrderBean.getAddress().getUserPhone());
            // The address parts are joined with no separators.
            tv_c_o_address.setText(mConfimOrderBean.getAddress().getProvince()
                    + mConfimOrderBean.getAddress().getCity() + mConfimOrderBean.getAddress().getDistrict()
                    + mConfimOrderBean.getAddress().getUserAddress());

            tvSetting.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.VISIBLE);
        } else {
            tvSetting.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.GONE);
        }

        rl_tv_c_o_freight.setText(String.format("￥%.2f", mConfimOrderBean.getFreight()));

        // Only member levels "1" and "2" update the totals and the tag; other levels leave them as
        // they were before.
        String memberLevelId = MainApplication.getApplication().getUser_2().getUserInfoCommonVo().getMemberLevelId();
        if ("1".equals(memberLevelId)) {// 1普通会员 2VIP会员
            // Example: a total of 110.00 with freight of 10.00 shows "￥100.00" in area 1 or
            // "积分100" in area 2. The full 110.0 goes into the text and tag of tv_c_o_total_money
            // and is the amount sent to the dialogs.
            double totalOrderMoney = mConfimOrderBean.getTotalOrderMoney() - mConfimOrderBean.getFreight();
            String moneyShow = "￥";
            int areaType = this.areaId;
            if (areaType == 1) {//普通区
                moneyShow = String.format("￥%.2f", totalOrderMoney);
            } else if (areaType == 2) {//积分区
                moneyShow = "积分" + (int) totalOrderMoney;
            }
            rl_tv_c_o_total_money.setText(moneyShow);
            // String.valueOf prints a double such as 110.0 as "110.0", not in the two-decimal
            // format.
            tv_c_o_total_money.setText(String.valueOf(mConfimOrderBean.getTotalOrderMoney()));
            tv_c_o_total_money.setTag(mConfimOrderBean.getTotalOrderMoney());
        } else if ("2".equals(memberLevelId)) {
            // Same as above, but with the VIP total.
            double vipTotalOrderMoney = mConfimOrderBean.getVipTotalOrderMoney() - mConfimOrderBean.getFreight();
            String moneyShow = "￥";
            int areaType = this.areaId;
            if (areaType == 1) {//普通区
                moneyShow = String.format("￥%.2f", vipTotalOrderMoney);
            } else if (areaType == 2) {//积分区
                moneyShow = "积分" + (int) vipTotalOrderMoney;
            }
            rl_tv_c_o_total_money.setText(moneyShow);
            tv_c_o_total_money.setText(String.valueOf(mConfimOrderBean.getVipTotalOrderMoney()));
            tv_c_o_total_money.setTag(mConfimOrderBean.getVipTotalOrderMoney());
        }
    }

    @Override
    public void returnUpdateOrder(ConfimOrderBean mConfimOrderBean) {
        getData(mConfimOrderBean);
    }

    @Override
    public void returnGenerationOrder(ConfimOrderBean mConfimOrderBean) {
        getData(mConfimOrderBean);
    }

    /**
     * Stores the order and then refreshes both the address block and the list. The totals depend
     * on the stored field, so the field must be assigned first.
     */
    private void getData(ConfimOrderBean mConfimOrderBean) {
        this.mConfimOrderBean = mConfimOrderBean;
        initAddress();
        initAdapter();
        // This check always uses getTotalOrderMoney, whatever the member level. Exactly 0 disables
        // submit.
        if (this.mConfimOrderBean.getTotalOrderMoney() == 0) {
            tv_submit.setEnabled(false);
        } else {
            tv_submit.setEnabled(true);
        }
    }

    @Override
    public void returnResponse(BaseResponse<WeixinPayBean> response) {
        // "1000" is the code this class treats as success; anything else shows the server message
        // in an error dialog.
        if ("1000".equals(response.getCode())) {
            // The amount for both branches is the tag total at two decimals, for example 110.0
            // becomes "110.00".
            String money = String.format("%.2f", tv_c_o_total_money.getTag());
            // When the message is "WXPAY", the result object supplies the fields of a WeChat Pay
            // request. Any other success message counts as already paid.
            if ("WXPAY".equals(response.getMessage())) {
                IWXAPI api = WeChat.getInstance().getWXAPI();
                WeixinPayBean weixinPayBean = response.getResultObject();
                PayReq request = new PayReq();
                request.appId = weixinPayBean.getAppid();
                request.partnerId = weixinPayBean.getPartnerid();
                request.prepayId = weixinPayBean.getPrepayid();
                request.nonceStr = weixinPayBean.getNoncestr();
                request.timeStamp = weixinPayBean.getTimestamp();
                request.packageValue = weixinPayBean.getPackages();
                request.sign = weixinPayBean.getSign();
                // After the request is sent, the label and amount are stored on the WeChat
                // singleton. This page stays open until a WE_CHAT event closes it.
                api.sendReq(request);
                WeChat.getInstance().setTag("确认订单");
                WeChat.getInstance().setMessage(money);
            } else {
                // Goes to the success page with the amount and the saved method label, then closes
                // this page.
                PagerEnter.gotoSuccessActivity(mContext, money, payFrom);
                finish();
            }
        } else {
            new ToastDialog.Builder(GoodsConfirmOrderActivity.this)
                    .setType(ToastDialog.Type.ERROR)
                    .setMessage(response.getMessage())
                    .show();
        }
    }

    @Override
    public void gotoAddress() {
        // Hides the bottom bar so submit is unavailable until an address is chosen.
        tvSetting.setVisibility(View.VISIBLE);
        rl_bottom.setVisibility(View.GONE);
        // Replaces the PagerEnter listener. The chosen address now comes back to onActivityResult
        // under ADDRESS_REQUESTCODE.
        rl_c_o_address.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, AddressManageActivity.class);
            intent.putExtra("from", "GoodsConfirmOrderActivity");
            startActivityForResult(intent, ADDRESS_REQUESTCODE);

        });
    }

}
