/*
 * Asks the server whether a newer app version exists and, by response code, shows an update
 * prompt, a blocking notice or an image announcement. update() sends the current version name. For
 * codes "1000" and "6000", compareVersion decides whether the server version is newer, and a
 * stored "saveTime" limits the prompt to once every three days. On "1000" the prompt's button runs
 * checkIsAndroidO, which on Android 8 and above first checks the install-unknown-apps permission
 * before installApk downloads from the URL kept in mResponse. mContext must be a FragmentActivity,
 * because the dialogs and the permission request cast it.
 */
package com.company.muyanmall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.company.baseapp.AppManager;
import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.R;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.base.AppUpdateResponse;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.BaseDialogFragment;
import com.company.muyanmall.widget.dialog.MessageDialog;
import com.company.muyanmall.widget.dialog.UpdateDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateUtils {

    /**
     * The host screen, cast to FragmentActivity for dialogs and to Activity for finish and
     * startActivityForResult, so any other Context type fails with ClassCastException.
     */
    private Context mContext;
    /**
     * The latest update prompt, assigned from show() and read by isShowing and by the prompt's own
     * button.
     */
    private BaseDialog dialog;
    /**
     * Only the "1000" branch of update sets this, and installApk reads its message and download
     * URL, so installApk has to run after that branch.
     */
    private AppUpdateResponse<String>  mResponse;

    public UpdateUtils(Context mContext){
        this.mContext = mContext;
    }

    /**
     * 获取更新信息，关闭3天内只提醒一次
     */
    public void update(){
        // Sends the current version name and "1"; the call runs on the io scheduler and the
        // callbacks run on the main thread.
        Api.getDefault(1)
                .apkUpdate(AppUtils.getAppVersionName(), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<AppUpdateResponse<String>>(mContext,false){

                    @Override
                    protected void _onNext(AppUpdateResponse<String> response) {
                        if ("1000".equals(response.getCode())){
                            mResponse = response;
                            // Worked example: local "1.2.0" against server "1.3" gives -1, so the
                            // code goes on to the prompt; a result of 1 or 0 returns without any
                            // dialog.
                            int status = compareVersion(getAppVersionName(mContext), response.getVersion());
                            if (status == 1) {//如果当前版本比服务器高，保持当前版本
                                return;
                            }else if (status == 0) {
                                return;
                            }
                            long saveTime = SPUtils.getInstance().getLong("saveTime", 0);
                            // Counts whole elapsed days: milliseconds divided by 86,400,000 and
                            // truncated, so 2.9 days gives 2 and no prompt, while a saveTime of 0
                            // shows it.
                            int between = (int) ((System.currentTimeMillis() - saveTime) / (1000 * 3600 * 24));
                            // The condition guards only the builder chain below, so dialog is not
                            // reassigned when the prompt is suppressed; with forceUpdate 1 the
                            // prompt is forced and an outside touch does not close it.
                            if (between >= 3 || saveTime == 0)
                                dialog = new UpdateDialog.Builder((FragmentActivity) mContext)
                                        .setVersionName("发现新版本")
                                        .setVersionCode(response.getVersion())
                                        .setForceUpdate(response.getForceUpdate() == 1 ? true : false)
                                        .setCanceledOnTouchOutside(response.getForceUpdate()==0 ? true : false)
                                        .setUpdateListener(view -> {
                                            // Install path: the permission check, then the
                                            // download through installApk, then the prompt is
                                            // dismissed through the field set from show().
                                            checkIsAndroidO();
                                            dialog.dismiss();
                                        })
                                        .setOnKeyListener((dialog, event) -> {
                                            // With forceUpdate 1, the back key closes every
                                            // activity tracked by AppManager and ends the process;
                                            // returning false lets normal key handling go on.
                                            if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && response.getForceUpdate() == 1) {
                                                AppManager.getAppManager().finishAllActivity();
                                                System.exit(0);
                                            }
                                            return false;
                                        })
                                        .setUpdateLog(response.getUpdateContent())
                                        .show();

                        }else if ("6000".equals(response.getCode())){
                            // Uses the same version check and three-day limit as the "1000"
                            // branch, but here the button opens resultObject as a URL with an
                            // ACTION_VIEW intent instead of downloading, and mResponse stays
                            // unset.
                            int status = compareVersion(UpdateUtils.getAppVersionName(mContext), response.getVersion());
                            if (status == 1) {//如果当前版本比服务器高，保持当前版本
                                return;
                            }else if (status == 0) {
                                return;
                            }
                            long saveTime = SPUtils.getInstance().getLong("saveTime", 0);
                            int between = (int) ((System.currentTimeMillis() - saveTime) / (1000 * 3600 * 24));
                            if (between >= 3 || saveTime == 0)
                                dialog = new UpdateDialog.Builder((FragmentActivity) mContext)
                                        .setVersionName("发现新版本")
                                        .setVersionCode(response.getVersion())
                                        .setForceUpdate(response.getForceUpdate() == 1 ? true : false)
                                        .setCanceledOnTouchOutside(response.getForceUpdate()==0 ? true : false)
                                        .setUpdateListener(view -> {
                                            // 跳转浏览器打开下载地址
                                            ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getResultObject())));
                                            dialog.dismiss();
                                        })
                                        .setOnKeyListener((dialog, event) -> {
                                            if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && response.getForceUpdate() == 1) {
                                                AppManager.getAppManager().finishAllActivity();
                                                System.exit(0);
                                            }
                                            return false;
                                        })
                                        .setUpdateLog(response.getUpdateContent())
                                        .show();
                        }else if ("6001".equals(response.getCode())){
                            // Code "6001" shows a message with only a confirm button and no cancel
                            // on outside touch; confirming closes all activities and exits the
                            // process.
                            new MessageDialog.Builder((FragmentActivity) mContext)
                                    // 标题可以不用填写
                                    .setMessage(response.getResultObject())
                                    // 确定按钮文本
                                    .setConfirm(mContext.getString(R.string.common_confirm))
                                    // 设置 null 表示不显示取消按钮
                                    .setCancel(null)
                                    // 点击外部不关闭对话框
                                    .setCanceledOnTouchOutside(false)
                                    .setListener(new MessageDialog.OnListener() {

                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            AppManager.getAppManager().finishAllActivity();
                                            System.exit(0);
                                        }

                                        @Override
                                        public void onCancel(BaseDialog dialog) {
                                        }
                                    })
                                    .show();
                        }else if ("6002".equals(response.getCode())){
                            // Code "6002" first loads the announcement picture, and the dialog is
                            // built in the callback that receives the bitmap.
                            ImageLoaderUtils.getBitmap(mContext, response.getAnnouncementPictureName(), bitmap -> {
                                BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
                                // The picture becomes the background of ll_image; the submit and
                                // close views are hidden, and outside touches don't cancel.
                                new BaseDialogFragment.Builder<>((FragmentActivity) mContext)
                                        .setContentView(R.layout.dialog_pic_custom)
                                        .setBackground(R.id.ll_image, drawable)
                                        .setCanceledOnTouchOutside(false)
                                        .setVisibility(R.id.btn_submit, View.GONE)
                                        .setVisibility(R.id.img_close,View.GONE)
                                        .setOnClickListener(R.id.img_close, (BaseDialog.OnClickListener<ImageView>) (dialog12, view) -> {
                                            // The close handler dismisses, then ends all
                                            // activities and the process, like the other blocking
                                            // branches.
                                            dialog12.dismiss();
                                            AppManager.getAppManager().finishAllActivity();
                                            System.exit(0);
                                        })
                                        .show();
                            });

                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed request is only logged, and no dialog is shown.
                        LogUtils.e(message);
                    }
                });
    }

    /**
     * 下载apk安装更新
     */
    public void installApk(){
        // Download-only mission: the library shows its progress dialog, always downloads again,
        // and shows no notification and no failure dialog; the title, text and URL come from
        // mResponse.
        AllenVersionChecker
                .getInstance()
                .downloadOnly(
                        UIData.create().setTitle("提示").setContent(mResponse.getMessage()).setDownloadUrl(mResponse.getResultObject())
                )
                .setForceRedownload(true)//强制重新下载apk
                .setShowNotification(false)
                .setShowDownloadingDialog(true)//显示下载进度条
                .setShowDownloadFailDialog(false)//关闭默认失败后弹出的对话框，交由自己定义回调
                .setForceUpdateListener(() -> forceUpdate())
                .executeMission(mContext);
    }

    /**
     * 判断手机是否安装未知来源
     */
    public void checkIsAndroidO() {
        // Below API 26 there is no per-app install permission to check, so the download starts at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //先判断手机是否有安装未知来源应用的权限
            boolean b = mContext.getPackageManager().canRequestPackageInstalls();
            if (b) {
                // The permission is already granted, so the download starts now.
                installApk();
            } else {
                //弹框提示用户手动打开
                new MessageDialog.Builder((FragmentActivity) mContext)
                        // 标题可以不用填写
                        .setMessage("设置“允许安装外部来源”应用的开关")
                        // 确定按钮文本
                        .setConfirm("设置")
                        // 设置 null 表示不显示取消按钮
                        .setCancel(null)
                        .setCancelable(false)
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Opens this package's unknown-sources settings page. The result
                                // goes to the host Activity's onActivityResult with request code
                                // 1001, and this method does not call installApk on that path.
                                Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                ((Activity) mContext).startActivityForResult(intent, 1001);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
            }
        } else {
            installApk();
        }
    }

    /**
     * Finishes the host Activity; installApk registers this as its force-update listener.
     */
    private void forceUpdate() {
        ((Activity) mContext).finish();
    }

    public boolean isShowing(){
        // Returns false until update has built a prompt.
        return dialog == null ? false : dialog.isShowing();
    }

    /**
     * 获取版本号名称
     *
     * @param context 上下文
     * @return 版本名称，获取失败时为 null
     */
    public static String getAppVersionName(Context context) {
        // Returns null on any exception, for example when the package info can't be read.
        String versionName = null;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * version1比较version2的大小
     * @param version1
     * @param version2
     * @return:version1大于version2时，返回1；
     * version1等于version2时，返回0；
     * version1小于version2时，返回-1.
     */
    public static int compareVersion(String version1, String version2) {
        // Identical strings return 0 at once, before any parsing.
        if (version1.equals(version2)) {
            return 0;
        }
        // Segments must be plain integers; a segment such as "2-beta" makes Integer.parseInt throw
        // NumberFormatException.
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int num = 0;
        int minLength = Math.min(version1Array.length, version2Array.length);
        int diff = 0;
        // Walks the shared positions while their integers match, leaving the first nonzero
        // difference in diff. So "1.10" against "1.9" stops at 10 - 9 = 1 and returns 1, a numeric
        // comparison rather than a text one.
        while (num < minLength && (diff = Integer.parseInt(version1Array[num])
                - Integer.parseInt(version2Array[num])) == 0) {
            num++;
        }
        if (diff > 0) {
            return 1;
        }
        else if (diff < 0) {
            return -1;
        }
        else {
            //如果位数不一致，比较多余位数
            int i = num;
            for(;i < version1Array.length;i++){
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }
            int j = num;
            for(;j < version2Array.length;j++){
                if (Integer.parseInt(version2Array[j]) > 0) {
                    return -1;
                }
            }
            return 0;
        }
    }
}
