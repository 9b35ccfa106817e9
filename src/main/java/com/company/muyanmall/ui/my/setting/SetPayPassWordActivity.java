/*
 * Screen for setting a payment password with an SMS code; the phone field is filled in from the
 * current user. onClickCode asks the presenter to send a code and starts a countdown on the code
 * button. onClickComplete validates the form and submits the password, phone and code. The
 * countdown runs on a java.util.Timer whose ticks are posted to the UI thread, and mTimer is
 * shared by startTimer, onTimer and onDestroy. When returnData sees code "1000", it marks the
 * cached user as having a payment password, shows a dialog and closes the screen two seconds
 * later.
 */
package com.company.muyanmall.ui.my.setting;

import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.utils.VerifiCationUtil;
import com.company.muyanmall.utils.timer.BaseTimerTask;
import com.company.muyanmall.utils.timer.ITimerListener;
import com.company.muyanmall.widget.dialog.ToastDialog;

import java.text.MessageFormat;
import java.util.Timer;

/**
 * 设置支付密码
 */
public class SetPayPassWordActivity extends BaseActivity<SetPayPassWordPresenter, SetPayPassWordModel> implements SetPayPassWordContract.View,ITimerListener {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pay_password)
    EditText etPassword;
    @BindView(R.id.btn_code)
    Button btnCode;

    /**
     * Non-null only while a countdown runs; onTimer and onDestroy set it to null after cancelling.
     */
    private Timer mTimer = null;
    /**
     * Seconds left in the countdown; reset to 60 when it finishes.
     */
    private int mCount = 60; //重新获取验证码的时间

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_pass_word;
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
        // Reads the phone from getUser_2(), so a user with a UserInfoCommonVo has to be cached
        // when this screen opens.
        etPhone.setText(MainApplication.getApplication().getUser_2().getUserInfoCommonVo().getPhone());
    }

    private void startTimer() {
        // A fresh Timer is made on each call. Delay 0 means the first tick comes at once, then one
        // every 1000 ms. Disabling the button right after scheduling keeps a second tap from
        // starting a second timer.
        mTimer = new Timer();
        BaseTimerTask mTimerTask = new BaseTimerTask(this);
        mTimer.schedule(mTimerTask, 0, 1000);
        btnCode.setEnabled(false);
    }

    @Override
    public void onTimer() {
        // Timer ticks run on the timer's own thread, so all view work and the mCount change are
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view binding's unbind sets btnCode to null; ticks arriving after that skip
                // the update.
                if (btnCode != null) {
                    btnCode.setText(MessageFormat.format("{0}S", mCount));
                    btnCode.setTextColor(getResources().getColor(R.color.mFF999999));
                    // The label shows the value before the decrement. The first tick at 0 s shows
                    // "60S"; the tick at 60 s shows "0S" and drops mCount to -1, which ends the
                    // countdown, so there are 61 ticks in all.
                    mCount--;
                    if (mCount < 0) {
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                            btnCode.setEnabled(true);
                            mCount = 60;
                            btnCode.setText("发送验证码");
                            btnCode.setTextColor(getResources().getColor(R.color.mFFF02929));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @OnClick(R.id.btn_code)
    void onClickCode() {
        String phone = etPhone.getText().toString();
        if (!VerifiCationUtil.phoneFormat(phone)) {
            ToastUtils.showShort("手机格式不正确");
            return;
        }
        if (phone.isEmpty()) {
            ToastUtils.showShort(etPhone.getHint().toString());
        } else {
            startTimer();
            // "4" is passed through unchanged as the type code of the SMS request.
            mPresenter.getSendPhoneRequest(phone, "4");
        }
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_complete)
    void onClickComplete() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String payPassword = etPassword.getText().toString();
        // Checks run in order and stop at the first failure; an empty field's hint text is shown
        // as the prompt.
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
        if (payPassword.isEmpty()) {
            ToastUtils.showShort(etPassword.getHint().toString());
            return;
        }
        // Rejects passwords shorter than six characters, e.g. "12345" stops here while "123456"
        // and "1234567" are both sent.
        if (payPassword.length() < 6) {
            ToastUtils.showShort("支付密码必须6位数");
            return;
        }
        // Argument order is payment password, phone, code, matching getUserSetPayPasswordRequest.
        mPresenter.getUserSetPayPasswordRequest(payPassword, phone, code);
    }

    @Override
    public void returnMessage(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void returnData(BaseResponse<String> data) {
        // Any other code leaves the screen open and schedules nothing.
        if ("1000".equals(data.getCode())){
            UserBean userBean = MainApplication.getApplication().getUser_2();
            // Marks the cached user as having a payment password by setting the flag to "1" and
            // storing the bean back with setUser.
            userBean.setPayKeySign("1");
            MainApplication.getApplication().setUser(userBean);
            new ToastDialog.Builder(SetPayPassWordActivity.this)
                    .setType(ToastDialog.Type.FINISH)
                    .setMessage(data.getMessage())
                    .show();
        }else {
            return;
        }
        // The Handler is created on the UI thread, so finish runs there 2000 ms after the dialog
        // is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so no more ticks are scheduled once the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

}
