/*
 * Runs the upgrade-to-VIP page. initData asks the presenter for VIP pricing and account balances,
 * and returnVipInfoData fills in the texts and turns off any payment option the cached user cannot
 * afford. onOnClick keeps one of the three payment rows selected, and onClickUpgradeVIP turns that
 * choice into a payType code for submitVipRequest. returnSubmitVipData handles the server's
 * answer. For WeChat it launches a WeChat pay request; otherwise it shows a toast. On success it
 * posts "goto_my" and closes the page.
 */
package com.company.muyanmall.ui.my.vip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.bean.VipInfoBean;
import com.company.muyanmall.bean.WeixinPayBean;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.MessageDialog;
import com.company.muyanmall.widget.dialog.ToastDialog;
import com.company.muyanmall.wxapi.WeChat;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * <p>描述：升级VIP</p>
 */
public class UpgradeVIPActivity extends BaseActivity<UpgradeVIPPresenter, UpgradeVIPModel> implements UpgradeVIPContract.View {

    /**
     * Holds the pricing from the latest returnVipInfoData call and stays null until that arrives,
     * so returnSubmitVipData checks it before it reads the cash price.
     */
    VipInfoBean vipInfoBean;

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.cb_score_pay)
    CheckBox cbScorePay;
    @BindView(R.id.cb_rmb_pay)
    CheckBox cbRmbPay;
    @BindView(R.id.ll_score_pay)
    LinearLayoutCompat llScorePay;
    @BindView(R.id.ll_rmb_pay)
    LinearLayoutCompat llRmbPay;
    @BindView(R.id.tv_score_pay)
    TextView tvScorePay;
    @BindView(R.id.tv_rmb_pay)
    TextView tvRmbPay;

    @BindView(R.id.tv_score_title)
    TextView tvScoreTitle;
    @BindView(R.id.tv_rmb_title)
    TextView tvRmbTitle;

    @BindView(R.id.ll_wx_pay)
    LinearLayoutCompat llWxPay;
    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;
    @BindView(R.id.tv_wx_title)
    TextView tvWxTitle;


    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade_vip;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model; getVipInfoRequest and submitVipRequest
        // reach both through it.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Starts loading the VIP price and balances; the answer comes back through
        // returnVipInfoData.
        mPresenter.getVipInfoRequest();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @OnClick({R.id.btn_back})
    void onClickBack() {
        finish();
    }


    /**
     * Makes the three options behave like a radio group by hand: the checkbox and its surrounding
     * row select the same option. Each branch checks one box, unchecks the other two and gives
     * only the chosen row the focused background. Clicking an option that is already checked sets
     * it to true again, so it stays selected.
     */
    @OnClick({R.id.cb_score_pay, R.id.cb_rmb_pay, R.id.ll_score_pay, R.id.ll_rmb_pay, R.id.cb_wx_pay, R.id.ll_wx_pay})
    void onOnClick(View view) {
        if ((view.getId() == R.id.cb_score_pay) || (view.getId() == R.id.ll_score_pay)) {
            cbScorePay.setChecked(true);
            cbRmbPay.setChecked(false);
            cbWxPay.setChecked(false);

            llScorePay.setBackground(getResources().getDrawable(R.drawable.bg_vip_item_focused));
            llRmbPay.setBackground(getResources().getDrawable(R.drawable.bg_vip_item_normal));
            llWxPay.setBackground(getResources().getDrawable(R.drawable.bg_vip_item_normal));
        } else if ((view.getId() == R.id.cb_rmb_pay) || (view.getId() == R.id.ll_rmb_pay)) {
            cbScorePay.setChecked(false);
            cbRmbPay.setChecked(true);
            cbWxPay.setChecked(false);

            llScorePay.setBackground(getResources().getDrawable(R.drawable.bg_vip_item_normal));
            llRmbPay.setBackground(getResources().getDrawable(R.drawable.bg_vip_item_focused));
            llWxPay.setBackground(getResources().getDrawable(R.drawable.bg_vip_item_normal));
        } else if ((view.getId() == R.id.cb_wx_pay) || (view.getId() == R.id.ll_wx_pay)) {
            cbScorePay.setChecked(false);
            cbRmbPay.setChecked(false);
            cbWxPay.setChecked(true);

            llScorePay.setBackground(getResources().getDrawable(R.drawable.bg_vip_item_normal));
            llRmbPay.setBackground(getResources().getDrawable(R.drawable.bg_vip_item_normal));
            llWxPay.setBackground(getResources().getDrawable(R.drawable.bg_vip_item_focused));
        }
    }

    @OnClick({R.id.btn_vip})
    void onClickUpgradeVIP() {
        // Until the user picks an option, as on first opening, only a toast is shown and nothing
        // is sent.
        if ((!cbScorePay.isChecked()) && (!cbRmbPay.isChecked()) && (!cbWxPay.isChecked())) {
            ToastUtils.showLong("请选择支付方式");
            return;
        }

        // 支付方式：1 积分，2 余额，3 微信
        String payType = "1";
        // Codes follow the comment above: score gives "1", balance "2", WeChat "3". For example,
        // with only cbRmbPay checked the score test fails, the first inner branch matches and "2"
        // is sent.
        if (!cbScorePay.isChecked()) {
            if (cbRmbPay.isChecked()) {
                payType = "2";
            } else if (cbWxPay.isChecked()) {
                payType = "3";
            }
        }

        mPresenter.submitVipRequest(payType);

    }

    /**
     * 返回 VIP 信息
     *
     * @param bean 数据
     */
    @Override
    public void returnVipInfoData(final VipInfoBean bean) {
        vipInfoBean = bean;
        // The score price is shown as given, while the cash price is parsed and formatted to two
        // decimals. For example, a price of "98" is shown as "98.00".
        tvInfo.setText("开通90天VIP需支付" + bean.getScore() + "积分或者" + String.format("%.2f", Double.parseDouble(bean.getRmb())) + "现金");
        // 当前积分
        tvScorePay.setText("当前积分 " + bean.getAccountScore());
        // 现金余额
        tvRmbPay.setText("账户余额 ¥" + String.format("%.2f", Double.parseDouble(bean.getCashBalance())));

        // 获取用户信息
        UserBean userBean = MainApplication.getApplication().getUser_2();
        // With no cached user, or no user info, the affordability checks below are skipped and
        // every option stays selectable.
        if (userBean == null) {
            return;
        }

        UserBean.UserInfoCommonVoBean userInfoCommonVo = userBean.getUserInfoCommonVo();
        if (userInfoCommonVo == null) {
            return;
        }

        // 积分不够
        if (userInfoCommonVo.getScore() < Integer.parseInt(bean.getScore())) {
            cbScorePay.setEnabled(false);
            cbScorePay.setChecked(false);
            tvScoreTitle.setTextColor(getResources().getColor(R.color.mFFB3B3B3));
            llScorePay.setBackground(getResources().getDrawable(R.drawable.bg_vip_item_disabled));
            cbScorePay.setOnClickListener(null);
            llScorePay.setOnClickListener(null);
        }

        // 现金不够
        if (userInfoCommonVo.getRmb() < Double.parseDouble(bean.getRmb())) {
            cbRmbPay.setEnabled(false);
            cbRmbPay.setChecked(false);
            tvRmbTitle.setTextColor(getResources().getColor(R.color.mFFB3B3B3));
            llRmbPay.setBackground(getResources().getDrawable(R.drawable.bg_vip_item_disabled));
            cbRmbPay.setOnClickListener(null);
            llRmbPay.setOnClickListener(v ->
                    new MessageDialog.Builder(this)
                            .setMessage("现金账户余额不足，请充值！")
                            // 确定按钮文本
                            .setConfirm("去充值")
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {

                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    PagerEnter.gotoInvestMoneyActivity(mContext, 0);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show());
        }


    }

    /**
     * 返回提交 VIP 结果
     *
     * @param resultBody 数据
     */
    @Override
    public void returnSubmitVipData(BaseResponse<Object> resultBody) {

        // A non-null result object counts as success. A null one shows the server message as an
        // error toast and keeps the page open so the user can choose again.
        if (resultBody.getResultObject() != null) {

            // 微信
            if ("WXPAY".equals(resultBody.getMessage())) {

                String gsonString = String.valueOf(new Gson().toJson(resultBody.getResultObject()));

                IWXAPI wxAPI = WeChat.getInstance().getWXAPI();

                WeixinPayBean info = new Gson().fromJson(gsonString, WeixinPayBean.class);
                PayReq req = new PayReq();
                req.appId = info.getAppid();
                req.partnerId = info.getPartnerid();
                req.prepayId = info.getPrepayid();
                req.nonceStr = info.getNoncestr();
                req.timeStamp = info.getTimestamp();
                req.packageValue = info.getPackages();
                req.sign = info.getSign();
                wxAPI.sendReq(req);

                // Records the cash price and a label on the WeChat singleton. The price is skipped
                // if the VIP info never loaded.
                if (vipInfoBean != null) {
                    WeChat.getInstance().setMessage(vipInfoBean.getRmb());
                }
                WeChat.getInstance().setTag("升级VIP会员");

                // Posts "goto_my" and closes the page right after sending the pay request, without
                // waiting for the payment result.
                mRxManager.post("goto_my", null);

                // 结束页面
                finish();

            } else {
                // 成功
                new ToastDialog.Builder(this)
                        .setType(ToastDialog.Type.FINISH)
                        .setMessage(resultBody.getMessage())
                        .show();

                // Same event and closing as the WeChat branch, after showing the server's success
                // message.
                mRxManager.post("goto_my", null);

                // 结束页面
                finish();
            }

        } else {
            // 失败
            new ToastDialog.Builder(this)
                    .setType(ToastDialog.Type.ERROR)
                    .setMessage(resultBody.getMessage())
                    .show();
        }

    }
}
