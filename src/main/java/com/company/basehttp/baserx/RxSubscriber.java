/*
 * Wraps a request's Subscriber: onStart may show a ProgressDialog, onNext forwards to _onNext, and
 * onCompleted or onError dismiss the dialog. onError also logs the throwable and hands _onError
 * the text from errorMessage, so subclasses get strings, not exceptions.
 */
package com.company.basehttp.baserx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.company.baseutils.L;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber for requests: hands the result to _onNext and turns a failure into a message for
 * _onError. With showDialog true a loading dialog shows over the calling activity until the
 * request ends.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    private final Context mContext;
    private final boolean showDialog;
    private ProgressDialog mDialog;

    public RxSubscriber(Context context) {
        // The one-argument form shows the loading dialog.
        this(context, true);
    }

    public RxSubscriber(Context context, boolean showDialog) {
        this.mContext = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // RxJava calls onStart on the thread that calls subscribe, before subscribeOn applies, so
        // a dialog needs subscribing from the main thread. An Application context or a finishing
        // activity gets no dialog.
        if (showDialog && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setMessage("加载中...");
            // Back closes the dialog, but the request keeps running; nothing here unsubscribes.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
        }
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        L.loge("请求失败: " + e);
        _onError(errorMessage(e));
    }

    private void dismissDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // Clearing the reference makes a second call do nothing.
            mDialog = null;
        }
    }

    /**
     * The text shown for a failed request.
     */
    static String errorMessage(Throwable e) {
        // Connectivity is checked first, so every failure while offline gives the no-network text.
        // Timeouts come before IOException because SocketTimeoutException is an IOException. An
        // HttpException with code 404 gives 服务器错误(404)，请稍后重试.
        if (!NetworkUtils.isConnected()) {
            return "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof UnknownHostException || e instanceof IOException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")，请稍后重试";
        } else {
            return "请求失败，请稍后重试";
        }
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
