/*
 * A settings screen that shows the app version and cache size, and lets the user clear the cache,
 * check for an update, open the password screens and log out. Logging out runs in a chain: the
 * confirm dialog calls the presenter, and the presenter hands the server's reply to returnMessage.
 * returnMessage clears the stored user and then calls logoutIM, which signs out of the IM service.
 * Once that finishes, logoutIM posts "goto_main" and closes the screen. The update check calls Api
 * directly and does not go through the presenter and model.
 */
package com.company.muyanmall.ui.my.setting;

import android.app.ProgressDialog;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.company.base.BaseActivity;
import com.company.basehttp.baserx.RxSubscriber;
import com.company.baseutils.L;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.R;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.base.AppUpdateResponse;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.im.DemoHelper;
import com.company.muyanmall.utils.CleanDataUtils;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.MessageDialog;
import com.hyphenate.EMCallBack;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity<SettingPresenter, SettingModel> implements SettingContract.View {

    /**
     * SettingActivity_ViewBinding fills these fields from the layout and sets them back to null in
     * unbind, so they must not be used after unbinding.
     */
    @BindView(R.id.tv_cache)
    TextView tvCache;//缓存大小
    @BindView(R.id.tv_version)
    TextView tvVersion;//版本号
    @BindView(R.id.btn_exit)
    Button btnExit;//退出登录按钮

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        // Gives this view and the model to the presenter; getUserLogoutRequest later calls mModel
        // and reports back to mView.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        tvVersion.setText(AppUtils.getAppVersionName());
        // getTotalCacheSize is wrapped because it can throw. On failure tv_cache keeps the text
        // the layout gave it, and the error is only printed.
        try {
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
            tvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {

    }


    //退出环信
    private void logoutIM() {
        //logout
        final ProgressDialog pd = new ProgressDialog(this);
        String st = getResources().getString(R.string.Are_logged_out);
        pd.setMessage(st);
        // Touching outside the dialog can't close it; only the EMCallBack branches below dismiss
        // it.
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // The callbacks move their work onto the UI thread with runOnUiThread before they touch
        // the dialog or finish the activity.
        DemoHelper.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                runOnUiThread(() -> {
                    pd.dismiss();
                    // Other subscribers of mRxManager receive the "goto_main" event before this
                    // screen closes.
                    mRxManager.post("goto_main", null);
                    finish();
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // The error branch ends the same way as success, so the screen always returns to
                // main. The local user was already cleared in returnMessage, and the IM failure is
                // only logged.
                runOnUiThread(() -> {
                    pd.dismiss();
                    L.loge("解除设备绑定失败:" + message);
                    mRxManager.post("goto_main", null);
                    finish();
                });
            }
        });
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    //清除缓存
    @OnClick(R.id.ll_cache)
    void onClickCache() {
        new MessageDialog.Builder(this)
                .setTitle("清除缓存")
                .setMessage("确定清除缓存?")
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The size is read again after clearing, so the label shows what is really
                        // left rather than assuming zero.
                        CleanDataUtils.clearAllCache(SettingActivity.this);
                        try {
                            String totalCacheSize = CleanDataUtils.getTotalCacheSize(SettingActivity.this);
                            tvCache.setText(totalCacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    //检查更新
    @OnClick(R.id.ll_update)
    void onClickUpdate() {
        // Sends the current version name and "1" to the update endpoint. The request runs on the
        // io scheduler and the result is handled on the main thread.
        Api.getDefault(1).apkUpdate(AppUtils.getAppVersionName(), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<AppUpdateResponse<String>>(mContext, false) {
                    @Override
                    protected void _onNext(AppUpdateResponse<String> response) {
                        // Only code "1000" starts a download, and resultObject is used as the
                        // download URL. Any other code just shows the server's message in a toast.
                        if ("1000".equals(response.getCode())) {
                            // The update is shown as a prompt dialog and a download-progress
                            // dialog. It uses no notification and no failure dialog, and an
                            // existing download is not fetched again.
                            AllenVersionChecker
                                    .getInstance()
                                    .downloadOnly(
                                            UIData.create().setTitle("提示").setContent("有新版本是否更新？").setDownloadUrl(response.getResultObject())
                                    )
                                    .setForceRedownload(false)
                                    .setShowNotification(false)
                                    .setShowDownloadingDialog(true)
                                    .setShowDownloadFailDialog(false)
                                    .executeMission(SettingActivity.this);

                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }

                    // A failed update check is only logged; the user gets no feedback.
                    @Override
                    protected void _onError(String message) {
                        L.loge(message);
                    }
                });

    }

    //退出登录
    @OnClick(R.id.btn_exit)
    void onClickExit() {
        new MessageDialog.Builder(this)
                .setMessage("确认退出登录?")
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        //退出登录
                        UserBean user = MainApplication.getApplication().getUser_2();
                        // Expects getUser_2() to return a user with user info, because the token
                        // and phone are read from it directly. The reply arrives in returnMessage
                        // or showErrorTip.
                        mPresenter.getUserLogoutRequest(user.getToken(), user.getUserInfoCommonVo().getPhone());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    //修改登录密码
    @OnClick(R.id.ll_change_password)
    void onClickChangePassWord() {
        PagerEnter.gotoChangePassWordActivity(this);
    }

    //设置支付密码
    @OnClick(R.id.ll_set_pay_password)
    void onClickSetPayPassWord() {
        PagerEnter.gotoSetPayPassWordActivity(this);
    }

    @Override
    public void showLoading(String title) {

    }


    //退出登录回调
    @Override
    public void returnMessage(String message) {
        // Called with the server's message when the logout request emits a response. The local
        // session is cleared before the IM logout, so it is gone even if the IM step fails.
        ToastUtils.showLong(message);
        //清空用户信息
        MainApplication.getApplication().setUser(null);
        MainApplication.getApplication().setIndex(0);
        // Removes the saved "user" entry as well, so the next launch does not restore the session.
        SPUtils.getInstance().remove("user");
        // Must come last: its callbacks post "goto_main" and finish this screen.
        logoutIM();
    }

    @Override
    public void showErrorTip(String msg) {
        // A failed logout request leaves the stored user and IM session untouched and keeps the
        // screen open.
        L.loge(msg);
    }

    @Override
    public void stopLoading() {

    }
}
