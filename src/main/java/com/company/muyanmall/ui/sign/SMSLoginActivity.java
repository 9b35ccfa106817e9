/*
 * Runs the SMS-code login screen: it checks the phone and code, asks the presenter to send a code
 * or log in, and when a user comes back it saves that user as JSON under "user", sets it on the
 * application and then logs the same user into the Hyphenate chat client. The send-code button
 * uses the same 60-second Timer countdown as the register screen, with ticks moved to the UI
 * thread and the timer cancelled in onDestroy. After a login, the screen closes from the chat
 * login callback on both success and failure, so the user is saved locally even when the chat
 * login fails.
 */
package com.company.muyanmall.ui.sign;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import com.company.muyanmall.utils.timer.BaseTimerTask;
import com.company.muyanmall.utils.timer.ITimerListener;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.text.MessageFormat;
import java.util.Timer;

public class SMSLoginActivity extends BaseActivity<SignPresenter, SignModel> implements SignContract.View, ITimerListener {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_login;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Below KitKat the status bar is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        //设置状态栏透明
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = window.getDecorView();
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            //设置状态栏透明
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // setStatusBarColor needs Lollipop, so on KitKat this falls back to the
            // translucent-status flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initData() {

    }


    /**
     * Non-null only while a countdown runs; onTimer clears it when the count ends, and onDestroy
     * clears it too.
     */
    private Timer mTimer = null;     //创建Timer
    private int mCount = 60;

    private void startTimer() {
        mTimer = new Timer();
        BaseTimerTask mBaseTimerTask = new BaseTimerTask(this);
        // The first tick fires at once and then once a second; starting from 60, the button shows
        // 60S down to 0S over 61 ticks.
        mTimer.schedule(mBaseTimerTask, 0, 1000);
        // The button is disabled so no second countdown or send can start before the count ends.
        btnCode.setEnabled(false);
    }

    @Override
    public void onTimer() {
        // Ticks come from the timer thread, so the view changes and the counter update run on the
        // UI thread.
        runOnUiThread(() -> {
            // btnCode is null once the binding is cleared, which makes a late tick a no-op.
            if (btnCode != null) {
                btnCode.setText(MessageFormat.format("{0}S", mCount));
                btnCode.setTextColor(getResources().getColor(R.color.mFF999999));
                mCount--;
                // Reached after the 0S tick, when mCount becomes -1: the timer stops, the count
                // returns to 60, and the button's text, color and enabled state are restored.
                if (mCount < 0) {
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                        btnCode.setEnabled(true);
                        mCount = 60;
                        btnCode.setText("获取验证码");
                        btnCode.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }
        });
    }

    @OnClick(R.id.btn_code)
    void onClickCode() {
        if (isFastClick()) {
            return;
        }
        String phone = etPhone.getText().toString();
        // Here the format is checked before emptiness, the reverse of the order in onClickLogin.
        if (!VerifiCationUtil.phoneFormat(phone)) {
            ToastUtils.showShort("手机格式不正确");
            return;
        }
        if (phone.isEmpty()) {
            ToastUtils.showShort(etPhone.getHint().toString());
        } else {
            startTimer();
            // The type string "1" differs from the "2" that the register screen sends for its
            // code.
            mPresenter.getSendPhoneRequest(phone, "1");
        }

    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_password_login)
    void onClickPasswordLogin() {
        PagerEnter.gotoPasswordLoginActivity(this);
        // Closing this screen after opening password login keeps the two login screens from
        // stacking.
        finish();
    }

    /**
     * Unlike the password-login link, the forgotten-password and register links leave this screen
     * open underneath.
     */
    @OnClick(R.id.tv_forget_password)
    void onClickForgetPassword() {
        PagerEnter.gotoForgetPasswordActivity(this);
    }

    @OnClick(R.id.tv_register)
    void onClickRegister() {
        PagerEnter.gotoRegisterActivity(this);
    }

    @OnClick(R.id.btn_login)
    void onClickLogin() {
        if (isFastClick()) {
            return;
        }
        // Checks stop at the first failure, in the order empty phone, bad format, empty code, and
        // each shows one toast.
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        if (phone.isEmpty()) {
            ToastUtils.showShort(etPhone.getHint().toString());
            return;
        }
        if (!VerifiCationUtil.phoneFormat(phone)) {
            ToastUtils.showShort("手机格式不正确");
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.showShort(etCode.getHint().toString());
            return;
        }
        mPresenter.getUserSMSLoginRegister(phone, code);
    }

    @Override
    public void showErrorTip(String msg) {
        // Errors are only logged, not shown.
        L.loge(msg);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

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

    @Override
    public void returnUserData(UserBean bean) {
        // The user is saved before the chat login, so the app user is set even if that login
        // fails.
        Gson gson = new Gson();
        String userBeanJson = gson.toJson(bean);
        SPUtils.getInstance().put("user", userBeanJson);
        MainApplication.getApplication().setUser(bean);
        loginIM(bean);
    }

    private void loginIM(UserBean userBean) {
        // The chat account uses the user's id and the separate chat password carried in the bean.
        String currentUsername = userBean.getUserInfoCommonVo().getUserId();
        String currentPassword = userBean.getEasemobPassWord();

        // The local chat database is closed before the current user name is changed.
        DemoDBManager.getInstance().closeDB();
        DemoHelper.getInstance().setCurrentUserName(currentUsername);
        // Both onSuccess and onError end by closing this screen, so the user leaves it whatever
        // the chat result.
        EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {

            @Override
            public void onSuccess() {

                // manually load all local groups and conversations
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // get user's info
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

                // The nickname and avatar are stored in two places: in preferences as the current
                // user's values, and in a contact record saved under the user's own id.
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
                // A failure is only logged, and the saved app user is kept.
                L.logd("登录聊天服务器失败！");
                finish();

            }
        });
    }

    @Override
    public void getResetPassWordData(String str) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no ticks are posted after the screen is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

}
