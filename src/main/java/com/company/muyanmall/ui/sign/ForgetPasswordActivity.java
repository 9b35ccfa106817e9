/*
 * Two taps drive the reset. The code button checks the phone, starts a one-second Timer whose
 * ticks redraw the button, and asks the presenter for an SMS of type SMS_TYPE_RESET. The submit
 * button checks phone, code and password and passes them to the presenter. Results come back
 * through the SignContract.View callbacks, and only returnMessage, showErrorTip and
 * getResetPassWordData act on them here. mTimer and mCount are the countdown state that
 * startTimer, onTimer and onDestroy share.
 */
package com.company.muyanmall.ui.sign;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.baseutils.L;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.utils.VerifiCationUtil;
import com.company.muyanmall.utils.timer.BaseTimerTask;
import com.company.muyanmall.utils.timer.ITimerListener;

import java.text.MessageFormat;
import java.util.Timer;

/**
 * 忘记密码: sets a new password with an SMS code sent to the phone, then returns to the password
 * login. The send-code button counts down 60 seconds as on the other sign screens.
 */
public class ForgetPasswordActivity extends BaseActivity<SignPresenter, SignModel> implements SignContract.View, ITimerListener {

    /**
     * SMS code type of the password reset (login sends "1", register "2", pay password "4").
     */
    private static final String SMS_TYPE_RESET = "3";

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_code)
    Button btnCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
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

    }

    /**
     * mTimer is non-null only while a countdown runs. mCount is the number the next tick shows,
     * and it is set back to 60 when the countdown ends.
     */
    private Timer mTimer = null;
    private int mCount = 60;

    private void startTimer() {
        mTimer = new Timer();
        BaseTimerTask mBaseTimerTask = new BaseTimerTask(this);
        // The zero delay makes the first tick show "60S" at once. The button stays disabled until
        // the countdown ends, so it cannot start a second Timer.
        mTimer.schedule(mBaseTimerTask, 0, 1000);
        btnCode.setEnabled(false);
    }

    @Override
    public void onTimer() {
        // Ticks may come from the Timer's own thread, so the button is changed through
        // runOnUiThread.
        runOnUiThread(() -> {
            if (btnCode != null) {
                btnCode.setText(MessageFormat.format("{0}S", mCount));
                btnCode.setTextColor(getResources().getColor(R.color.mFF999999));
                // Ticks at 0 s to 59 s show 60S to 1S. The tick at 60 s writes 0S and drops mCount
                // to -1. In that same step it cancels the Timer, re-enables the button and
                // restores its text, so 0S never stays on screen.
                mCount--;
                if (mCount < 0) {
                    // The null check skips the reset when onDestroy has already cancelled the
                    // Timer and cleared the field.
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                        btnCode.setEnabled(true);
                        mCount = 60;
                        btnCode.setText("获取验证码");
                        btnCode.setTextColor(getResources().getColor(R.color.m333333));
                    }
                }
            }
        });
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_code)
    void onClickCode() {
        if (isFastClick()) {
            return;
        }
        String phone = etPhone.getText().toString();
        if (phone.isEmpty()) {
            // An empty field shows its own hint as the toast text.
            ToastUtils.showShort(etPhone.getHint().toString());
            return;
        }
        if (!VerifiCationUtil.phoneFormat(phone)) {
            ToastUtils.showShort("手机格式不正确");
            return;
        }
        // The countdown starts before the request is sent, so it runs even if sending the code
        // fails.
        startTimer();
        mPresenter.getSendPhoneRequest(phone, SMS_TYPE_RESET);
    }

    @OnClick(R.id.btn_submit)
    void onClickSubmit() {
        if (isFastClick()) {
            return;
        }
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String password = etPassword.getText().toString();
        // The checks run in field order and stop at the first failure. The reset request is sent
        // only when all four pass.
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
        if (password.isEmpty()) {
            ToastUtils.showShort(etPassword.getHint().toString());
            return;
        }
        mPresenter.getResetPassWordRegister(phone, code, password);
    }

    @Override
    public void showErrorTip(String msg) {
        // Errors that reach this callback are only logged, so the user sees no message for them.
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

    }

    /**
     * Called only for code "1000": the new password is set, so the user signs in again with it.
     */
    @Override
    public void getResetPassWordData(String str) {
        ToastUtils.showLong(str);
        PagerEnter.gotoPasswordLoginActivity(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from touching this activity after it is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
