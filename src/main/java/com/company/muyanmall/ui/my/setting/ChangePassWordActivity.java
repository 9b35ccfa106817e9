/*
 * Screen where a signed-in user changes the login password. onClickSubmit checks the three fields
 * on the device and passes the old and new password to ChangePassWordPresenter. The presenter
 * calls the server through ChangePassWordModel and answers through returnMessage or showErrorTip.
 * After a change is accepted, returnMessage signs the user out locally and routes to the password
 * login screen, so the next session starts from a fresh login.
 */
package com.company.muyanmall.ui.my.setting;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.utils.PagerEnter;

/**
 * 修改密码
 */
public class ChangePassWordActivity extends BaseActivity<ChangePassWordPresenter, ChangePassWordModel>implements ChangePassWordContract.View {

    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pass_word;
    }

    @Override
    public void initPresenter() {
        // setVM wires this view and the model into the presenter; it has to run before any click
        // reaches mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.showLong(msg);
    }

    @OnClick(R.id.btn_back)
    void onClickBack(){
        finish();
    }

    @OnClick(R.id.btn_submit)
    void onClickSubmit(){
        String oldPassword=etOldPassword.getText().toString();
        String newPassword=etNewPassword.getText().toString();
        String password=etPassword.getText().toString();
        // Checks run top to bottom and stop at the first empty field, whose hint text is shown as
        // the prompt; the match is checked only after all three are filled.
        if (oldPassword.isEmpty()){
            ToastUtils.showShort(etOldPassword.getHint().toString());
            return;
        }
        if (newPassword.isEmpty()){
            ToastUtils.showShort(etNewPassword.getHint().toString());
            return;
        }
        if (password.isEmpty()){
            ToastUtils.showShort(etPassword.getHint().toString());
            return;
        }
        // Compares the confirmation field with the new password; e.g. "abc123" against "abc124"
        // stops here and nothing is sent. The old password is checked only by the server.
        if (!password.equals(newPassword)){
            ToastUtils.showShort("两次密码不一致");
            return;
        }
        // Only the old and new password are sent; the confirmation copy stays on the device.
        mPresenter.getChangePassWordRequest(oldPassword,newPassword);
    }

    @OnClick(R.id.tv_forget_password)
    void onClickForgetPassword(){
        PagerEnter.gotoForgetPasswordActivity(this);
    }

    @Override
    public void returnMessage(String message) {
        // Clears the in-memory user, resets the index to 0 and drops the stored "user" entry so a
        // restart cannot restore the old login. It then opens the main screen, then the login
        // screen, and closes this one.
        ToastUtils.showLong(message);
        MainApplication.getApplication().setUser(null);
        MainApplication.getApplication().setIndex(0);
        SPUtils.getInstance().remove("user");
        PagerEnter.gotoMainActivity(this);
        PagerEnter.gotoPasswordLoginActivity(this);
        finish();
    }
}
