/*
 * Shows the signed-in user's "My" page: profile, member and partner badges, score and cash
 * balance, and per-status order counts. Each resume or pull-to-refresh calls onRefresh, which asks
 * the presenter for fresh user data only when a cached user with profile info exists. The
 * presenter answers through returnUserData, gotoLogin or showErrorTip, and each of these ends the
 * refresh animation or leaves the page. returnUserData also writes the new user to
 * SharedPreferences and to MainApplication. The remaining methods are ButterKnife click handlers
 * that open other screens through PagerEnter, plus dialogs for real-name checks and county-agent
 * results.
 */
package com.company.muyanmall.ui.main.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseDialogViewHolder;
import com.company.base.BaseFragment;
import com.company.baseutils.L;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.im.DemoHelper;
import com.company.muyanmall.im.db.DemoDBManager;
import com.company.muyanmall.ui.main.mvp.contract.MyContract;
import com.company.muyanmall.ui.main.mvp.model.MyModel;
import com.company.muyanmall.ui.main.mvp.presenter.MyPresenter;
import com.company.muyanmall.ui.my.order.OrderStatus;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.MessageDialog;
import com.company.muyanmall.widget.dialog.ToastDialog;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyFragment extends BaseFragment<MyPresenter, MyModel> implements MyContract.View {

    @BindView(R.id.tv_username)
    TextView tvUserName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.img_vip_level)
    ImageView imgVipLevel;
    @BindView(R.id.img_partner_level)
    ImageView imgPartnerLevel;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.tv_wait_deliver)
    TextView tvWaitDeliver;
    @BindView(R.id.tv_wait_receive)
    TextView tvWaitReceive;
    @BindView(R.id.tv_after_sale)
    TextView tvAfterSale;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.img_url)
    ImageView imgUrl;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tvVipExpirationTime)
    TextView tvVipExpirationTime;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    /**
     * Set to true by initData and back to false only after a successful chat-server login in
     * loginIM; no other shown code reads it.
     */
    private boolean autoLogin = false;
    @Override
    public void initPresenter() {
        // Links the presenter to this view and model; it must run before any mPresenter call, such
        // as the one made from onRefresh.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps counts and balances current after returning from order,
        // wallet or VIP screens.
        onRefresh();
    }

    @Override
    protected void initView() {
        initSmartRefresh();
    }

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @Override
    protected void initData() {
        autoLogin = true;
    }

    private void initSmartRefresh() {
        // Leaves the page content touchable while refreshing or loading, so the click handlers
        // below keep working during a pull.
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        // A pull gesture runs the same path as onResume, so both share one finish rule in
        // onRefresh.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh();
        });
    }

    private void onRefresh() {
        // The cached user decides whether a network refresh is worth making; with no user or no
        // profile info there is nothing to ask for.
        UserBean bean = MainApplication.getApplication().getUser_2();
        if (bean != null) {
            if ("1".equals(bean.getRegisterSign())) {
            }
            if (bean.getUserInfoCommonVo() != null) {
                // Returning here leaves the spinner running; returnUserData or showErrorTip must
                // call finishRefresh when the presenter replies.
                mPresenter.getUserAutoRegister();
                return;
            }
        }
        // Reached when no request is sent, so the spinner is stopped at once instead of spinning
        // forever.
        refreshLayout.finishRefresh();
    }

    @OnClick(R.id.tv_id)
    void onClickCopy() {
        // tvId holds the invitation code set in returnUserData, so this copies that code, not a
        // numeric user id.
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(tvId.getText().toString());
        ToastUtils.showLong("复制成功");
    }

    @OnClick(R.id.personal)
    void personalOnClick() {
        PagerEnter.gotoPersonalActivity(getContext());
    }

    @OnClick(R.id.llScore)
    void onClickScore() {
        // The title, value and labels are passed as fixed strings; nothing read from tvScore or
        // the user bean goes to this screen.
        PagerEnter.gotoIntegralActivity(getContext(), "积分账户", "3875", "当前积分", "积分明细");
    }

    @OnClick(R.id.llRMB)
    void onClickRMB() {
        PagerEnter.gotoIntegralActivity(getContext(), "现金账户", "9999.99", "当前余额", "现金明细");
    }

    @OnClick(R.id.llGift)
    void onClickGift() {
        PagerEnter.gotoInviteCourtesyActivity(getContext());
    }

    @OnClick(R.id.img_banner)
    void onClickBanner() {
        PagerEnter.gotoPartnerLevelActivity(getActivity());
    }

    @OnClick(R.id.llOrder)
    void onClickSeeAllOrder() {
        PagerEnter.gotoOrderListActivity(getContext(), OrderStatus.ALL);
    }

    @OnClick(R.id.llPendingPayment)
    void onClickPendingPayment() {
        PagerEnter.gotoOrderListActivity(getContext(), OrderStatus.PENDING_PAYMENT);
    }

    @OnClick(R.id.llToBeShipped)
    void onClickToBeShipped() {
        PagerEnter.gotoOrderListActivity(getContext(), OrderStatus.TO_BE_SHIPPED);
    }

    @OnClick(R.id.llGoodsToBeReceived)
    void onClickGoodsToBeReceived() {
        PagerEnter.gotoOrderListActivity(getContext(), OrderStatus.GOODS_TO_BE_RECEIVED);
    }

    @OnClick(R.id.llEvaluate)
    void onClickEvaluate() {
        PagerEnter.gotoOrderListActivity(getContext(), OrderStatus.EVALUATE);
    }

    @OnClick(R.id.llPostSale)
    void onClickPostSale() {
        PagerEnter.gotoOrderListActivity(getContext(), OrderStatus.POST_SALE);
    }

    //   我的客服  llOnlineService
    @OnClick(R.id.llOnlineService)
    void onClickOnlineService() {
        PagerEnter.gotoCustomerActivity(getContext());
    }

    //   我的收藏 llCollection
    @OnClick(R.id.llCollection)
    void onClickCollection() {
        PagerEnter.gotoCollectionActivity(getContext());
    }

    //   我的地址  llMyAddress PagerEnter.gotoAddressManageActivity
    @OnClick(R.id.llMyAddress)
    void onClickMyAddress() {
        PagerEnter.gotoAddressManageActivity(getContext(), null);
    }

    //   设置   img_setting PagerEnter.gotoSettingActivity
    @OnClick(R.id.img_setting)
    void onClickSetting() {
        PagerEnter.gotoSettingActivity(getContext());
    }

    //   邀请有礼 llInvitationCode PagerEnter.gotoInviteCourtesyActivity
    @OnClick(R.id.llInvitationCode)
    void onClickInvitationCode() {
        PagerEnter.gotoInviteCourtesyActivity(getContext());
    }

    //   意见反馈  llFeedback PagerEnter.gotoFeedbackActivity
    @OnClick(R.id.llFeedback)
    void onClickFeedback() {
        PagerEnter.gotoFeedbackActivity(getContext());
    }

    //   我的推广      llExtend PagerEnter.gotoMyFansActivity
    @OnClick(R.id.llExtend)
    void onClickExtend() {
        PagerEnter.gotoMyFansActivity(getContext());
    }

    @OnClick(R.id.tv_chat)
    void onClickChat() {
        ToastUtils.showLong("该功能暂未开放，敬请期待");
    }

    @OnClick(R.id.llAgent)
    void onClickAgent() {
        // Returns without navigating when isFastClick reports true, so repeated taps do not stack
        // several partner-level screens.
        if (isFastClick()) return;
        PagerEnter.gotoPartnerLevelActivity(getActivity());
    }

    @OnClick(R.id.llYQ)
    void onClickYQ() {
        PagerEnter.gotoYQActivity(getActivity());
    }

    @OnClick(R.id.tvVip)
    void onClickVIP() {
        PagerEnter.gotoUpgradeVIPActivity(getActivity());
    }

    //点击积分
    @OnClick(R.id.llGetScore)
    void onClickGetScore() {
        PagerEnter.gotoExchangePointsActivity(getContext());
    }

    //点击投资金
    @OnClick(R.id.llInvestMoney)
    void onClickInvestMoney() {
        PagerEnter.gotoInvestMoneyActivity(getContext(), 0);
    }

    //点击现金
    @OnClick(R.id.llGetRMB)
    void onClickGetRMB() {

        // Reads the cached user directly; the identification flag decides the route.
        UserBean bean = MainApplication.getApplication().getUser_2();
        // Only the exact string "0" opens the real-name prompt; any other value, including null,
        // goes straight to the coin screen because "0".equals(null) is false.
        if ("0".equals(bean.getIdentificationFlag())) {
            showAuth(bean);
        } else {
            PagerEnter.gotoCoinActivity(getContext());
        }
    }

    private void showAuth(UserBean user) {
        // Confirm opens the auth screen with the user's phone from the profile info; cancel does
        // nothing more.
        new MessageDialog.Builder(getActivity())
                .setMessage("请先完成实名认证")
                // 确定按钮文本
                .setConfirm("前往认证")
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The user captured when the dialog was built is used, so the phone is the
                        // one from the time of the tap, not a later refresh.
                        PagerEnter.gotoAuthActivity(getContext(), user.getUserInfoCommonVo().getPhone());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    private void loginIM(UserBean bean) {
        String username = bean.getUserInfoCommonVo().getUserId();
        String password = bean.getEasemobPassWord();
        // The local chat database is closed and the current user name is switched before login, so
        // the helper's later data is kept under the new account.
        DemoDBManager.getInstance().closeDB();
        DemoHelper.getInstance().setCurrentUserName(username);
        EMClient.getInstance().login(username, password, new EMCallBack() {

            @Override
            public void onSuccess() {
                // After login, groups and conversations are loaded from local storage, the profile
                // is fetched in the background, and a contact entry is saved from the bean's id,
                // avatar and name.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                EaseUser user = new EaseUser(bean.getUserInfoCommonVo().getUserId());
                user.setAvatar(bean.getUserInfoCommonVo().getPhotoUrl());
                user.setNickname(bean.getUserInfoCommonVo().getUserName());
                DemoHelper.getInstance().saveContact(user);

                L.logd("登录聊天服务器成功！");
                autoLogin = false;
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // Failure is only logged; autoLogin stays true and no retry is made here.
                L.logd("登录聊天服务器失败！");
            }
        });
    }

    @Override
    public void returnUserData(UserBean bean) {
        // Any null between bean, profile info and order counts would throw here, since none of
        // them is checked.
        UserBean.UserInfoCommonVoBean data = bean.getUserInfoCommonVo();
        ImageLoaderUtils.displayCircular(getActivity(), imgUrl, data.getPhotoUrl());
        L.logd("isLoggedInBefore = " + EMClient.getInstance().isLoggedInBefore());

        tvUserName.setText(data.getUserName());
        tvId.setText(data.getYqCode());
        int waitPayOrderCount = bean.getOrderInfoCountVo().getWaitPayOrderCount();
        int waitDeliverOrderCount = bean.getOrderInfoCountVo().getWaitDeliverOrderCount();
        int waitReceiveOrderCount = bean.getOrderInfoCountVo().getWaitReceiveOrderCount();
        int afterSaleOrderCount = bean.getOrderInfoCountVo().getAfterSaleOrderCount();
        int waitEvaluatedOrderCount = bean.getOrderInfoCountVo().getWaitEvaluatedOrderCount();
        // Each badge is shown only for a positive count; zero or a negative value hides it. For
        // example, 3 unpaid orders show "3", and 0 removes the badge.
        if (waitPayOrderCount > 0) {
            tvWaitPay.setText(waitPayOrderCount + "");
            tvWaitPay.setVisibility(View.VISIBLE);
        } else {
            tvWaitPay.setVisibility(View.GONE);
        }
        if (waitDeliverOrderCount > 0) {
            tvWaitDeliver.setText(waitDeliverOrderCount + "");
            tvWaitDeliver.setVisibility(View.VISIBLE);
        } else {
            tvWaitDeliver.setVisibility(View.GONE);
        }
        if (waitReceiveOrderCount > 0) {
            tvWaitReceive.setText(waitReceiveOrderCount + "");
            tvWaitReceive.setVisibility(View.VISIBLE);
        } else {
            tvWaitReceive.setVisibility(View.GONE);
        }
        if (afterSaleOrderCount > 0) {
            tvAfterSale.setText(afterSaleOrderCount + "");
            tvAfterSale.setVisibility(View.VISIBLE);
        } else {
            tvAfterSale.setVisibility(View.GONE);
        }
        if (waitEvaluatedOrderCount > 0) {
            tvEvaluate.setText(waitEvaluatedOrderCount + "");
            tvEvaluate.setVisibility(View.VISIBLE);
        } else {
            tvEvaluate.setVisibility(View.GONE);
        }
        // Member level "1" shows the basic icon and the upgrade entry and hides the expiry line;
        // level "2" shows the VIP icon and expiry instead. Any other value leaves these views as
        // they were.
        if ("1".equals(data.getMemberLevelId())) {
            imgVipLevel.setBackgroundResource(R.mipmap.icon_my_vip0);
            imgVip.setVisibility(View.VISIBLE);
            imgPartnerLevel.setVisibility(View.GONE);
            tvVipExpirationTime.setVisibility(View.GONE);
        } else if ("2".equals(data.getMemberLevelId())) {
            imgVipLevel.setBackgroundResource(R.mipmap.icon_my_vip1);
            imgVip.setVisibility(View.GONE);
            // The partner badge is hidden here but set again by the partner-level block below,
            // which runs last and so decides its final state.
            imgPartnerLevel.setVisibility(View.GONE);
            tvVipExpirationTime.setVisibility(View.VISIBLE);
            // getUpgradeEndTime is treated as epoch milliseconds and formatted in the device's
            // default time zone; the pattern ends with a space that separates the time from the
            // trailing text.
            String format = new SimpleDateFormat("yyyy-MM-dd HH:mm ").format(new Date(data.getUpgradeEndTime()));
            tvVipExpirationTime.setText(Html.fromHtml("<b>VIP会员   </b>" + format + "到期"));
        }
        if ("1".equals(data.getPartnerLevelId())) {
            imgPartnerLevel.setBackgroundResource(R.mipmap.icon_my_chuji);
            imgPartnerLevel.setVisibility(View.VISIBLE);
        } else if ("2".equals(data.getPartnerLevelId())) {
            imgPartnerLevel.setBackgroundResource(R.mipmap.icon_my_gaoji);
            imgPartnerLevel.setVisibility(View.VISIBLE);
        } else {
            imgPartnerLevel.setVisibility(View.GONE);
        }
        tvScore.setText(data.getScore() + "");
        // Rounds to two decimals in the default locale; for example, a value of 12.5 is shown as
        // "12.50". A value that cannot be parsed as a double throws.
        tvRmb.setText(String.format("%.2f", Double.valueOf(data.getRmb())));
        Gson gson = new Gson();
        String jsonString = gson.toJson(bean);
        // Persisting the whole bean as JSON under "user", then setting it on the application,
        // gives later screens and restarts the same fresh copy.
        SPUtils.getInstance().put("user", jsonString);
        MainApplication.getApplication().setUser(bean);
        // Called last, after the views and cache are updated, and ends the refresh that onRefresh
        // left running.
        refreshLayout.finishRefresh();
    }

    @Override
    public void gotoLogin() {
        // Clears the in-memory user, resets the main tab index to 0 and removes the stored "user"
        // JSON, so no cached identity survives.
        MainApplication.getApplication().setUser(null);
        MainApplication.getApplication().setIndex(0);
        SPUtils.getInstance().remove("user");
        // Other screens subscribed to "goto_main" through the Rx manager handle the actual
        // navigation; the event carries no payload.
        mRxManager.post("goto_main", null);
    }

    @Override
    public void returnSaveCountyCode(BaseResponse<String> data) {
        // Shows the server's message in a finish-style toast dialog; the result body is not read.
        new ToastDialog.Builder(getActivity())
                .setType(ToastDialog.Type.FINISH)
                .setMessage(data.getMessage())
                .show();
    }

    @Override
    public void returnGetCountyCode(BaseResponse<String> data) {
        // Builds a bottom sheet the full width of the screen and 200 dp high, converted to pixels,
        // that closes on an outside tap or on the close icon.
        new com.company.base.BaseDialog(getContext(), R.layout.dialog_agent) {
            @Override
            public void convert(BaseDialogViewHolder holder) {
                holder.setOnClick(R.id.iv_close, view -> {
                    dismiss();
                });
                TextView tv_message = (TextView) holder.getView(R.id.tv_message);
                TextView tv_submit = (TextView) holder.getView(R.id.tv_submit);
                TextView tv_share = (TextView) holder.getView(R.id.tv_share);
                tv_submit.setOnClickListener(v -> {
                    // Submitting sends an empty county code to the presenter, whose reply arrives
                    // in returnSaveCountyCode, and then closes the sheet.
                    MyFragment.this.mPresenter.saveCountyCode("");
                    dismiss();
                });
                tv_share.setOnClickListener(v -> {
                    PagerEnter.gotoInvitationCodeActivity(MyFragment.this.getContext());
                    dismiss();
                });
                // Codes "1000" and "2003" show the result object cast to String, "2002" shows the
                // message, and "2001" shows fixed text. Submit appears only for 2001 and 2003,
                // share is hidden in all four cases, and any other code keeps the layout's default
                // text and visibility.
                if ("1000".equals(data.getCode())) {
                    tv_message.setText((String) data.getResultObject());
                    tv_submit.setVisibility(View.GONE);
                    tv_share.setVisibility(View.GONE);
                } else if ("2002".equals(data.getCode())) {
                    tv_message.setText(data.getMessage());
                    tv_submit.setVisibility(View.GONE);
                    tv_share.setVisibility(View.GONE);
                } else if ("2001".equals(data.getCode())) {
                    tv_message.setText("您已经是VIP会员\n可以申请成为县级代理啦～");
                    tv_submit.setVisibility(View.VISIBLE);
                    tv_share.setVisibility(View.GONE);
                } else if ("2003".equals(data.getCode())) {
                    tv_message.setText((String) data.getResultObject());
                    tv_submit.setVisibility(View.VISIBLE);
                    tv_share.setVisibility(View.GONE);
                }
            }
        }.fromBottom()
                .setWidthAndHeight(ScreenUtils.getScreenWidth(), ConvertUtils.dp2px(
                        200)).showDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void showErrorTip(String msg) {
        // On error the message is not shown; only the spinner stops, so the page keeps its last
        // shown data.
        refreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutResource() {
        // Every view id bound above must exist in this layout, because a required ButterKnife
        // binding with no matching view fails when the fragment binds.
        return R.layout.fragment_my;
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {

    }
}
