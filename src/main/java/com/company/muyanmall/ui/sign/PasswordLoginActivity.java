/*
 * A tap on login checks the phone and password and hands them to the presenter. Its success
 * callback, returnUserData, saves the user as JSON under "user" and sets it on MainApplication.
 * Only then does it sign in to the chat server through EMClient. The screen closes from either
 * EMClient callback, from the "goto_my" bus event, or when the user switches to SMS login. The
 * reset and register screens open on top of it instead. Errors that reach showErrorTip are only
 * logged, and returnMessage shows messages as a toast.
 */
package com.company.muyanmall.ui.sign;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.baseutils.L;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.im.DemoHelper;
import com.company.muyanmall.im.db.DemoDBManager;
import com.company.muyanmall.im.utils.PreferenceManager;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.utils.VerifiCationUtil;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * 登录页 (phone and password), the login every guarded screen opens. On success it stores the
 * user as SMSLoginActivity does, signs in to the chat server and closes whether or not that
 * sign-in works. It links to SMS login, registration and the password reset.
 */
public class PasswordLoginActivity extends BaseActivity<SignPresenter, SignModel> implements SignContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_login;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // RegisterActivity posts "goto_my" once the new user is stored, so this login is done too.
        mRxManager.on("goto_my", o -> finish());
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_sms_login)
    void onClickSMSLogin() {
        // Finishing here replaces this screen with the SMS login, so the two are not stacked.
        PagerEnter.gotoSMSLoginActivity(this);
        finish();
    }

    @OnClick(R.id.tv_forget_password)
    void onClickForgetPassword() {
        PagerEnter.gotoForgetPasswordActivity(this);
    }

    @OnClick(R.id.tv_register)
    void onClickRegister() {
        // This screen stays open below the register screen, which later closes it through
        // "goto_my".
        PagerEnter.gotoRegisterActivity(this);
    }

    @OnClick(R.id.btn_login)
    void onClickLogin() {
        if (isFastClick()) {
            return;
        }
        // The checks stop at the first failing field, and an empty field shows its own hint as the
        // toast text.
        String phone = etPhone.getText().toString();
        String password = etPassword.getText().toString();
        if (phone.isEmpty()) {
            ToastUtils.showShort(etPhone.getHint().toString());
            return;
        }
        if (!VerifiCationUtil.phoneFormat(phone)) {
            ToastUtils.showShort("手机格式不正确");
            return;
        }
        if (password.isEmpty()) {
            ToastUtils.showShort(etPassword.getHint().toString());
            return;
        }
        mPresenter.getUserPassWordLoginRegister(phone, password);
    }

    @Override
    public void showErrorTip(String msg) {
        // Only logged: a login request that fails this way shows the user no message.
        L.loge(msg);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * This screen sends only the password login, so the code, register and reset callbacks stay
     * empty.
     */
    @Override
    public void returnCode(String code) {

    }

    @Override
    public void returnMessage(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void returnRegisterData(BaseResponse<UserBean> bean) {

    }

    /**
     * Called by the presenter only for code "1000".
     */
    @Override
    public void returnUserData(UserBean bean) {
        // The user is stored before the chat sign-in starts, so the shop login holds whatever
        // EMClient reports.
        Gson gson = new Gson();
        String userBeanJson = gson.toJson(bean);
        SPUtils.getInstance().put("user", userBeanJson);
        MainApplication.getApplication().setUser(bean);
        loginIM(bean);
    }

    /**
     * Same chat sign-in as SMSLoginActivity: the user id is the chat account name and
     * getEasemobPassWord its password.
     */
    private void loginIM(UserBean userBean) {
        // The bean must carry getUserInfoCommonVo, which this method and both callbacks read.
        String currentUsername = userBean.getUserInfoCommonVo().getUserId();
        String currentPassword = userBean.getEasemobPassWord();

        // The chat database is closed and the helper's current user name is set before
        // EMClient.login is called.
        DemoDBManager.getInstance().closeDB();
        DemoHelper.getInstance().setCurrentUserName(currentUsername);
        EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {

            @Override
            public void onSuccess() {
                // Groups and conversations are loaded into memory right after sign-in, and the
                // helper's profile manager is asked for the current user's info.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

                // The nickname and avatar go both to PreferenceManager and to a contact entry
                // under the user's own id, which DemoHelper saves.
                PreferenceManager.getInstance().setCurrentUserNick(userBean.getUserInfoCommonVo().getUserName());
                PreferenceManager.getInstance().setCurrentUserAvatar(userBean.getUserInfoCommonVo().getPhotoUrl());

                EaseUser user = new EaseUser(userBean.getUserInfoCommonVo().getUserId());
                user.setAvatar(userBean.getUserInfoCommonVo().getPhotoUrl());
                user.setNickname(userBean.getUserInfoCommonVo().getUserName());
                DemoHelper.getInstance().saveContact(user);
                L.logd("登录聊天服务器成功！");
                finish();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(final int code, final String message) {
                // A failed chat sign-in is only logged; the shop login stays.
                L.logd("登录聊天服务器失败！");
                finish();
            }
        });
    }

    @Override
    public void getResetPassWordData(String str) {

    }
}
