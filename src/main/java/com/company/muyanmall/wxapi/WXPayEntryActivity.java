/*
 * Receives the WeChat Pay result and sends the user on according to it. On create, and again on
 * each new intent, the intent goes to the IWXAPI held by the WeChat singleton, which calls back
 * onResp. Only pay-type responses are acted on. The errCode picks the outcome, and the tag,
 * orderId and message stored in that singleton pick the destination and its arguments. Every
 * handled branch ends by finishing the activity with no transition animation, either at once,
 * after a network call, or after a two-second delay.
 */
package com.company.muyanmall.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.company.basehttp.baserx.RxSubscriber;
import com.company.baserx.RxBus;
import com.company.baseutils.L;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.widget.dialog.ToastDialog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * These values match the WeChat SDK's errCode results: 0 for success, -1 for a general error
     * and -2 for a user cancel. Any other code matches no case in onResp, and nothing is done.
     */
    private static final int WX_PAY_SUCCESS = 0;
    private static final int WX_PAY_FAIL = -1;
    private static final int WX_PAY_CANCEL = -2;
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the single client that WeChat has already registered with the app id.
        // handleIntent parses the callback intent and calls onReq or onResp on this activity.
        api = WeChat.getInstance().getWXAPI();
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type are ignored, and the activity is not finished here.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            L.loge("resp.errCode = " + baseResp.errCode);
            L.logv((baseResp.errCode == WX_PAY_SUCCESS) + "");
            switch (baseResp.errCode) {
                case WX_PAY_SUCCESS:
                    // 根据支付来源的标记决定支付成功后的跳转
                    if ("充值".equals(String.valueOf(WeChat.getInstance().getTag()))) {
                        L.loge("充值");
                        // Clearing the tag before leaving means a later payment with no fresh tag
                        // falls to the default branch rather than repeating this route.
                        WeChat.getInstance().setTag(null);
                        finish();
                        // Passing 0, 0 suppresses the closing animation, so the activity
                        // disappears with no visible transition.
                        overridePendingTransition(0, 0);
                    } else if ("开通会员".equals(String.valueOf(WeChat.getInstance().getTag()))) {
                        L.loge("开通会员");
                        WeChat.getInstance().setTag(null);
                        PagerEnter.gotoPartnerLevelSuccessActivity(WXPayEntryActivity.this, WeChat.getInstance().getOrderId());

                        finish();
                        overridePendingTransition(0, 0);
                    } else if ("升级VIP会员".equals(String.valueOf(WeChat.getInstance().getTag()))) {
                        L.loge("升级VIP会员");
                        WeChat.getInstance().setTag(null);
                        MainApplication.getApplication().setIndex(4);
                        PagerEnter.gotoMainActivity(WXPayEntryActivity.this);
                        finish();
                        overridePendingTransition(0, 0);
                    } else {
                        L.loge("其它");
                        // This default branch leaves the tag as it is. It opens the success screen
                        // with the stored message and "微信" as arguments, then posts a "WE_CHAT"
                        // event with a null payload on RxBus for any subscriber.
                        PagerEnter.gotoSuccessActivity(WXPayEntryActivity.this, WeChat.getInstance().getMessage(), "微信");
                        RxBus.getInstance().post("WE_CHAT", null);
                        finish();
                        overridePendingTransition(0, 0);
                    }

                    break;

                case WX_PAY_FAIL:
                    // Only the "开通会员" tag reports the failure to the server, passing the status 2.
                    // The tag is not cleared on either failure path.
                    if ("开通会员".equals(String.valueOf(WeChat.getInstance().getTag()))) {
                        // The order id here comes from WeChat.getOrderId(). Both outcomes are
                        // logged, and the activity then finishes.
                        Api.getDefault(1).orderStatusCallback(ApiConstant.getToken(), WeChat.getInstance().getOrderId(), 2)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new RxSubscriber<BaseResponse<Object>>(WXPayEntryActivity.this, false) {
                                    @Override
                                    protected void _onNext(BaseResponse<Object> response) {
                                        // observeOn(mainThread) delivers both callbacks on the UI
                                        // thread, so the toast and finish run there whether the
                                        // call succeeds or fails.
                                        LogUtils.e(response);
                                        ToastUtils.showShort("支付失败");
                                        finish();
                                        overridePendingTransition(0, 0);
                                    }

                                    @Override
                                    protected void _onError(String message) {
                                        LogUtils.e(message);
                                        ToastUtils.showShort("支付失败");
                                        finish();
                                        overridePendingTransition(0, 0);
                                    }
                                });
                    } else {
                        // Every other failure shows an error dialog. The Handler is created on the
                        // main thread that delivers onResp, so finish runs there 2000 ms later and
                        // the dialog stays visible until then.
                        new ToastDialog.Builder(this).setType(ToastDialog.Type.ERROR).setMessage("支付失败").show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                                overridePendingTransition(0, 0);
                            }
                        }, 2000);
                    }


                    break;

                case WX_PAY_CANCEL:
                    // Cancel always shows the dialog first. The tag check runs inside the delayed
                    // task, so it reads the tag as it stands 2000 ms later.
                    new ToastDialog.Builder(this).setType(ToastDialog.Type.FINISH).setMessage("支付取消").show();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Only the "升级VIP会员" tag is cleared and sent to the upgrade screen.
                            // finish still runs afterwards for every tag.
                            if ("升级VIP会员".equals(String.valueOf(WeChat.getInstance().getTag()))) {
                                WeChat.getInstance().setTag(null);

                                PagerEnter.gotoUpgradeVIPActivity(WXPayEntryActivity.this);
                            }
                            finish();
                            overridePendingTransition(0, 0);

                        }
                    }, 2000);
                    break;
            }
        }
    }


    private void payNotify() {
        Api.getDefault(1).getPayNotify("20200709144233loodq8AM")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse<String>>(WXPayEntryActivity.this, false) {
                    @Override
                    protected void _onNext(BaseResponse<String> response) {
                        ToastUtils.showShort("成功");
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
