/*
 * Shows the signed-in user's current VIP and partner standing, lets them pick an upgrade tier,
 * then starts a WeChat Pay payment for it. initData reads the user cached on MainApplication to
 * set the texts, hide the VIP block and preselect a checkbox, and onClickCheck keeps cb_a and cb_b
 * acting as a pair. The submit button maps the checked box to a level and asks
 * PartnerLevelPresenter for a partner order. The presenter's reply arrives in returnResponse,
 * which hands the prepay fields to the WeChat SDK, records the order id on the WeChat singleton
 * and closes the screen.
 */
package com.company.muyanmall.ui.my.partner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.bean.WeixinPayBean;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.BaseDialogFragment;
import com.company.muyanmall.wxapi.WeChat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class PartnerLevelActivity extends BaseActivity<PartnerLevelPresenter, PartnerLevelModel> implements PartnerLevelContract.View {

    @BindView(R.id.tv_message)
    TextView tv_message;

    @BindView(R.id.tv_vip_member_details)
    TextView tv_vip_member_details;

    @BindView(R.id.tv_primary_partner_details)
    TextView tv_primary_partner_details;

    @BindView(R.id.ll_vip)
    ViewGroup ll_vip;

    @BindView(R.id.rl_a)
    ViewGroup rl_a;

    @BindView(R.id.view_line)
    View view_line;

    @BindView(R.id.cb_a)
    CheckBox cb_a;

    @BindView(R.id.cb_b)
    CheckBox cb_b;

    @Override
    public int getLayoutId() {
        return R.layout.activity_partner_level;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Reads the user cached on the application; both getUser_2() and its info object have to
        // be non-null by the time this screen opens.
        UserBean.UserInfoCommonVoBean userInfoCommonVoBean = MainApplication.getApplication().getUser_2().getUserInfoCommonVo();
        String memberLevelId = userInfoCommonVoBean.getMemberLevelId();
        // Member level "1" keeps the VIP purchase block visible and clears all three texts, and
        // "2" hides it and shows the already-VIP message; any other value leaves the layout's
        // defaults.
        if ("1".equals(memberLevelId)) {
            ll_vip.setVisibility(View.VISIBLE);
            tv_message.setText(null);
            tv_vip_member_details.setText(null);
            tv_primary_partner_details.setText(null);
        } else if ("2".equals(memberLevelId)) { // VIP会员
            ll_vip.setVisibility(View.GONE);
            tv_message.setText("您已开通VIP会员");
            tv_vip_member_details.setText("加入示例商城获得额外收益");
            tv_primary_partner_details.setText(null);
        }

        // Checked after the member level, so it takes precedence: member "2" plus partner "1" ends
        // with the combined VIP-and-junior-partner message, the rl_a row and divider hidden, and
        // cb_b preselected.
        String partnerLevelId = userInfoCommonVoBean.getPartnerLevelId();
        if ("1".equals(partnerLevelId)) {// 初级合伙人+VIP
            ll_vip.setVisibility(View.GONE);
            tv_message.setText("您已开通VIP会员, 并成为终身初级合伙人");
            tv_vip_member_details.setText("VIP会员详情 >");
            tv_primary_partner_details.setText("终身初级合伙人详情 >");
            rl_a.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            cb_a.setChecked(false);
            cb_b.setChecked(true);
        }
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_submit)
    void onClickUpgradeVIP() {
        // Sent to the presenter as orderType "1"; coupon and remark are always null from this
        // screen.
        String payType = "1";
        String couponId = null;
        // cb_a wins if both are checked: cb_a gives level 2, cb_b gives level 3, and neither gives
        // level 1.
        int level;
        if (cb_a.isChecked()) {
            level = 2;
        } else if (cb_b.isChecked()) {
            level = 3;
        } else {
            level = 1;
        }
        String remark = null;
        // The result comes back asynchronously through returnResponse, or through showErrorTip on
        // a request error.
        mPresenter.partnerOrderPayRequest(payType, couponId, level, remark);
    }

    /**
     * Opens a dialog that cannot be cancelled by an outside touch, with bg_alert1 as its image;
     * the close icon and the submit button both just dismiss it. The next two methods differ only
     * in the background image.
     */
    public void onClickVIPMemberDetails(View view) {
        new BaseDialogFragment.Builder<>(this)
                .setContentView(R.layout.dialog_custom_image)
                .setBackground(R.id.ll_image, R.mipmap.bg_alert1)
                .setCanceledOnTouchOutside(false)
                .setOnClickListener(R.id.img_close, (BaseDialog.OnClickListener<ImageView>) (dialog, view1) -> dialog.dismiss())
                .setOnClickListener(R.id.btn_submit, (BaseDialog.OnClickListener<Button>) (dialog, button) -> dialog.dismiss())
                .show();
    }

    public void onClickPrimaryPartnerDetails(View view) {
        new BaseDialogFragment.Builder<>(this)
                .setContentView(R.layout.dialog_custom_image)
                .setBackground(R.id.ll_image, R.mipmap.bg_alert2)
                .setCanceledOnTouchOutside(false)
                .setOnClickListener(R.id.img_close, (BaseDialog.OnClickListener<ImageView>) (dialog, view1) -> dialog.dismiss())
                .setOnClickListener(R.id.btn_submit, (BaseDialog.OnClickListener<Button>) (dialog, button) -> dialog.dismiss())
                .show();
    }

    public void onClickSeniorPartnerDetails(View view) {
        new BaseDialogFragment.Builder<>(this)
                .setContentView(R.layout.dialog_custom_image)
                .setBackground(R.id.ll_image, R.mipmap.bg_alert3)
                .setCanceledOnTouchOutside(false)
                .setOnClickListener(R.id.img_close, (BaseDialog.OnClickListener<ImageView>) (dialog, view1) -> dialog.dismiss())
                .setOnClickListener(R.id.btn_submit, (BaseDialog.OnClickListener<Button>) (dialog, button) -> dialog.dismiss())
                .show();
    }

    /**
     * For member levels "1" and "2" the tapped box ends checked and the other unchecked, even if
     * the tap had just unchecked it. For level "3" cb_b is forced on whichever box was tapped, and
     * for any other level each CheckBox keeps the state its own click toggled.
     */
    @OnClick({R.id.cb_a, R.id.cb_b})
    void onClickCheck(View view) {
        String memberLevelId = MainApplication.getApplication().getUser_2().getUserInfoCommonVo().getMemberLevelId();
        if ("1".equals(memberLevelId)) { // 普通会员
            switch (view.getId()) {
                case R.id.cb_a:
                    cb_a.setChecked(true);
                    cb_b.setChecked(false);
                    break;

                case R.id.cb_b:
                    cb_a.setChecked(false);
                    cb_b.setChecked(true);
                    break;
            }
        } else if ("2".equals(memberLevelId)) { // VIP会员
            switch (view.getId()) {
                case R.id.cb_a:
                    cb_a.setChecked(true);
                    cb_b.setChecked(false);
                    break;

                case R.id.cb_b:
                    cb_a.setChecked(false);
                    cb_b.setChecked(true);
                    break;
            }
        } else if ("3".equals(memberLevelId)) {
            cb_a.setChecked(false);
            cb_b.setChecked(true);
        }
    }

    @OnClick(R.id.tv_argument)
    void onClickArgument() {
        // Opens the agreement page in the app's web screen.
        PagerEnter.gotoWebActivity(this, "https://images.mall.example/3.html");
    }

    /**
     * These three view callbacks do nothing here; an error message from the presenter reaches
     * showErrorTip and stops there.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnResponse(BaseResponse<WeixinPayBean> response) {
        // Only code "1000" with message "WXPAY" starts a payment; "1000" with any other message
        // does nothing, and any other code shows the message as a long toast.
        if ("1000".equals(response.getCode())) {
            if ("WXPAY".equals(response.getMessage())) {
                IWXAPI api = WeChat.getInstance().getWXAPI();
                WeixinPayBean bean = response.getResultObject();

                // Copies the server's prepay fields one-to-one into the SDK request; packageValue
                // comes from getPackages().
                PayReq request = new PayReq();

                request.appId = bean.getAppid();
                request.partnerId = bean.getPartnerid();
                request.prepayId = bean.getPrepayid();
                request.nonceStr = bean.getNoncestr();
                request.timeStamp = bean.getTimestamp();
                request.packageValue = bean.getPackages();
                request.sign = bean.getSign();

                // sendReq hands the payment to the WeChat app; its outcome is not delivered to
                // this method.
                api.sendReq(request);

                // Tag and order id are stored on the WeChat singleton so they outlive this
                // activity, which finishes right after.
                WeChat.getInstance().setTag("开通会员");
                WeChat.getInstance().setOrderId(response.getResultObject().getOrderId());

                finish();
            }
        } else {
            ToastUtils.showLong(response.getMessage());
        }
    }
}
