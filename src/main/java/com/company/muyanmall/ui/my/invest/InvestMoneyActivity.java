/*
 * Top-up screen. The user enters a whole amount, picks one of three payment methods, and submits.
 * The intent extra "mode" picks both the title and which presenter request is sent. The presenter
 * answers through returnPayData: a WXPAY reply launches a WeChat payment, any other successful
 * reply leaves the screen, and a failure code shows an error dialog. payFrom carries the chosen
 * method from onClickPayMethod to onClickSubmit.
 */
package com.company.muyanmall.ui.my.invest;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.WeixinPayBean;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.dialog.ToastDialog;
import com.company.muyanmall.wxapi.WeChat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class InvestMoneyActivity extends BaseActivity<InvestMoneyPresenter, InvestMoneyModel> implements InvestMoneyContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_money)
    EditText etMoney;

    @BindView(R.id.ll_wx)
    LinearLayout llWX;

    @BindView(R.id.ll_zfb)
    LinearLayout llZFB;

    @BindView(R.id.ll_unionpay)
    LinearLayout llUnionpay;

    @BindView(R.id.cb_wx)
    CheckBox cbWX;

    @BindView(R.id.cb_zfb)
    CheckBox cbZFB;

    @BindView(R.id.cb_unionpay)
    CheckBox cbUnionpay;

    /**
     * Starts as "1". onClickPayMethod overwrites it, and onClickSubmit passes it unchanged to the
     * request.
     */
    private String payFrom = "1";//1微信，2支付宝，5银联支付
    /**
     * Static, so it can be read without an instance of this activity. It is overwritten by every
     * WXPAY response.
     */
    public static String orderId;//订单号

    @Override
    public void initView() {
        // A missing extra reads as 0, the cash title. Values other than 0 or 1 leave the title as
        // the layout sets it.
        int mode = getIntent().getIntExtra("mode", 0);
        if (mode == 0) {
            tv_title.setText("现金充值");
        } else if (mode == 1) {
            tv_title.setText("储备金充值");
        }

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Moves the cursor to the end so typing continues after the last digit.
                etMoney.setSelection(editable.toString().length());
                // 去掉开头多余的 0
                if (editable.toString() != null) {
                    // A lone "0" is kept. Only longer text that starts with 0 loses its first
                    // character. setText fires this watcher again, so "007" becomes "07" and then
                    // "7".
                    if (editable.toString().length() >= 2) {
                        int len = editable.toString().indexOf("0");
                        if (len == 0) {
                            etMoney.setText(editable.toString().substring(1, editable.toString().length()));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_invest_money_log)
    void onClickInvestMoneyLog() {
        PagerEnter.gotoInvestMoneyLogActivity(mContext);
    }

    /**
     * Makes the three check boxes act like a radio group. A tap on either a row or its box checks
     * that box, unchecks the other two, and sets the matching code.
     */
    @OnClick({R.id.ll_wx, R.id.cb_wx, R.id.ll_zfb, R.id.cb_zfb, R.id.ll_unionpay, R.id.cb_unionpay})
    void onClickPayMethod(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
            case R.id.cb_wx:
                cbWX.setChecked(true);
                cbZFB.setChecked(false);
                cbUnionpay.setChecked(false);
                payFrom = "1";
                break;
            case R.id.ll_zfb:
            case R.id.cb_zfb:
                cbWX.setChecked(false);
                cbZFB.setChecked(true);
                cbUnionpay.setChecked(false);
                payFrom = "2";
                break;
            case R.id.ll_unionpay:
            case R.id.cb_unionpay:
                cbWX.setChecked(false);
                cbZFB.setChecked(false);
                cbUnionpay.setChecked(true);
                payFrom = "5";
                break;
        }
    }

    @OnClick(R.id.btn_submit)
    void onClickSubmit() {
        String money = etMoney.getText().toString();
        // An empty field shows the field's hint as the toast message.
        if (money.isEmpty()) {
            ToastUtils.showLong(etMoney.getHint().toString());
            return;
        }

        int intmoney;
        try {
            // Text that does not parse as an int, such as "12.5" or a value past
            // Integer.MAX_VALUE, also falls back to the hint toast.
            intmoney = Integer.valueOf(money);
        } catch (NumberFormatException e) {
            ToastUtils.showLong(etMoney.getHint().toString());
            return;
        }
        // Zero is still possible, because the watcher keeps a single "0".
        if (intmoney > 0) {
            // Mode is read again from the intent. For a mode other than 0 or 1, nothing is sent.
            int mode = getIntent().getIntExtra("mode", 0);
            if (mode == 0) {//现金充值
                mPresenter.wxPayRequest(payFrom, intmoney, "APP");
            } else if (mode == 1) {
                mPresenter.reserveFundPayRequest(payFrom, intmoney, "APP");
            }


        } else {
            ToastUtils.showLong("充值金额不能为0");
        }
    }

    @Override
    public void returnPayData(BaseResponse<WeixinPayBean> result) {
        // The amount is read from the field when the reply arrives, not when it was submitted.
        String money = etMoney.getText().toString();
        if ("1000".equals(result.getCode())) {
            // A "1000" code with message "WXPAY" means the result object holds the signed fields
            // that are copied into a PayReq and sent to WeChat.
            if ("WXPAY".equals(result.getMessage())) {
                IWXAPI wxapi = WeChat.getInstance().getWXAPI();
                WeixinPayBean wxPayBean = result.getResultObject();
                orderId = wxPayBean.getOrderId();
                PayReq req = new PayReq();
                req.appId = wxPayBean.getAppid();
                req.partnerId = wxPayBean.getPartnerid();
                req.prepayId = wxPayBean.getPrepayid();
                req.nonceStr = wxPayBean.getNoncestr();
                req.timeStamp = wxPayBean.getTimestamp();
                req.packageValue = wxPayBean.getPackages();
                req.sign = wxPayBean.getSign();
                wxapi.sendReq(req);
                // The amount and a tag are stored on the shared WeChat instance after the request
                // is handed off.
                WeChat.getInstance().setMessage(money);
                WeChat.getInstance().setTag("充值");
            } else {
                // For other successful replies, cash mode opens the top-up log and closes this
                // screen, while reserve mode only closes it.
                int mode = getIntent().getIntExtra("mode", 0);
                if (mode == 0) {//现金充值
                    PagerEnter.gotoInvestMoneyLogActivity(mContext);
                    finish();
                } else if (mode == 1) {//储备金充值
                    finish();
                }
            }
        } else {
            // Any code other than "1000" shows the server's message in an error dialog.
            new ToastDialog.Builder(InvestMoneyActivity.this).setType(ToastDialog.Type.ERROR)
                    .setMessage(result.getMessage()).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invest_money;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String from) {

    }

    @Override
    public void stopLoading() {

    }
}
