/*
 * Runs the registration screen: it checks the phone, code, password and agreement box locally,
 * then hands the request to the presenter, and shows or stores what the presenter returns through
 * the SignContract.View callbacks. A java.util.Timer drives a 60-second countdown on the code
 * button, with each tick moved to the UI thread, where the count is shown and reset. On success
 * the returned user is saved as JSON under "user", set on the application, an event is posted and
 * the screen closes. The timer is cancelled in onDestroy so ticks stop once the screen is gone.
 */
package com.company.muyanmall.ui.sign;

import android.graphics.Color;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.baseutils.L;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.utils.VerifiCationUtil;
import com.company.muyanmall.utils.timer.BaseTimerTask;
import com.company.muyanmall.utils.timer.ITimerListener;
import com.company.muyanmall.widget.dialog.ToastDialog;
import com.google.gson.Gson;

import java.text.MessageFormat;
import java.util.Timer;

public class RegisterActivity extends BaseActivity<SignPresenter, SignModel> implements SignContract.View, ITimerListener {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.et_county_code)
    EditText etCountyCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_argument)
    CheckBox cbArgument;
    @BindView(R.id.btn_code)
    Button btnCode;


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view, along with the model, so its results can
        // come back through the return callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Below KitKat nothing is changed, so the status bar keeps its default look.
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
            // setStatusBarColor needs Lollipop, so on KitKat the translucent-status flag is used
            // instead to let content show under the bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initData() {

    }


    /**
     * Non-null only while a countdown runs; onTimer and onDestroy both null it after cancelling.
     */
    private Timer mTimer = null;     //创建Timer
    /**
     * Seconds left to show on the button; set back to 60 each time a countdown ends.
     */
    private int mCount = 60;

    private void startTimer() {
        mTimer = new Timer();
        BaseTimerTask mBaseTimerTask = new BaseTimerTask(this);
        // Zero delay makes the first tick fire at once, so the button shows 60S right away, then
        // one tick follows each second.
        mTimer.schedule(mBaseTimerTask, 0, 1000);
        // Disabling the button stops a second countdown and a second send until onTimer enables it
        // again.
        btnCode.setEnabled(false);
    }

    @Override
    public void onTimer() {
        // Ticks arrive on the timer's own thread, so every view update and counter change is
        // posted to the UI thread.
        runOnUiThread(() -> {
            // The view binding sets btnCode to null when it is cleared, so a tick that arrives
            // after teardown does nothing.
            if (btnCode != null) {
                btnCode.setText(MessageFormat.format("{0}S", mCount));
                btnCode.setTextColor(getResources().getColor(R.color.mFF999999));
                mCount--;
                // Trace: the ticks show 60S down to 0S, 61 ticks in all; after the 0S tick mCount
                // is -1, so the timer is cancelled, the count goes back to 60 and the button's
                // label, color and enabled state are restored.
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

    @OnCheckedChanged(R.id.cb_visibility)
    void onCheckedChangedVisibility(CompoundButton compoundButton, boolean b) {
        // Checked shows the password as plain text; unchecked restores the masked password input
        // type.
        if (b) {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_code)
    void onClickCode() {
        // When isFastClick from the base class returns true, the tap is dropped as a repeat.
        if (isFastClick()) {
            return;
        }
        String phone = etPhone.getText().toString();
        // An empty field shows its own hint as the error message.
        if (phone.isEmpty()) {
            ToastUtils.showShort(etPhone.getHint().toString());
            return;
        }
        if (!VerifiCationUtil.phoneFormat(phone)) {
            ToastUtils.showShort("手机格式不正确");
            return;
        }

        // The countdown starts once the number passes both checks, before the presenter sends the
        // request; the type string "2" differs from the "1" that the SMS login screen sends.
        startTimer();
        mPresenter.getSendPhoneRequest(phone, "2");
    }

    @OnClick(R.id.tv_login)
    void onClickLogin() {
        // Opens password login and closes this screen, so Back does not return here.
        PagerEnter.gotoPasswordLoginActivity(this);
        finish();
    }

    @OnClick(R.id.btn_register)
    void onClickRegister() {
        if (isFastClick()) {
            return;
        }

        // Checks run in field order and stop at the first failure, so each tap shows at most one
        // toast; the invite and county codes are not checked and may be sent empty.
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String inviteCode = etInviteCode.getText().toString();
        String countyCode = etCountyCode.getText().toString();
        String password = etPassword.getText().toString();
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
        // The agreement box must be ticked before anything is sent.
        if (!cbArgument.isChecked()){
            ToastUtils.showShort("请阅读《注册服协务议》");
            return;
        }

        // Arguments go in the order phone, password, invite code, county code, code, which is not
        // the order the fields are read above.
        mPresenter.getUserRegister(phone, password, inviteCode, countyCode, code);
    }

    /**
     * 用户协议
     */
    @OnClick(R.id.tv_argument_user)
    void onClickArgumentUser() {
        PagerEnter.gotoWebActivity(this,"https://images.shop.example/2.html");
    }

    /**
     * 平台协议
     */
    @OnClick(R.id.tv_argument_platform)
    void onClickArgumentPlatform() {
        PagerEnter.gotoWebActivity(this,"https://images.shop.example/1.html");
    }

    @Override
    public void showErrorTip(String msg) {
        // Errors are only logged, not shown to the user.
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
        // Messages from the presenter are shown as a long toast.
        ToastUtils.showLong(message);
    }

    @Override
    public void returnUserData(UserBean bean) {

    }

    @Override
    public void returnRegisterData(BaseResponse<UserBean> bean) {
        // The dialog shows the server message whether or not a user object came back.
        new ToastDialog.Builder(this).setType(ToastDialog.Type.GONE).setMessage(bean.getMessage()).show();
        UserBean userBean = bean.getResultObject();
        // Without a user object the screen stays open, so the user can change the input and try
        // again.
        if (userBean != null) {
            Gson gson = new Gson();
            String userBeanJson = gson.toJson(userBean);
            // Saved as JSON under the key "user" in the default SPUtils store; any code that reads
            // that key must parse the same UserBean shape.
            SPUtils.getInstance().put("user", userBeanJson);
            MainApplication.getApplication().setUser(userBean);
            // Posts the "goto_my" event, with no payload, through the base class's mRxManager
            // before closing.
            mRxManager.post("goto_my",null);
            finish();
        }
    }

    @Override
    public void getResetPassWordData(String str) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so no more ticks are posted for a destroyed screen.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
