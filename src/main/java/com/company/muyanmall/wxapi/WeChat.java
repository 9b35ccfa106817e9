/*
 * Holds the app's single WeChat API client along with shared payment state (message, order id and
 * a tag) that WXPayEntryActivity reads to decide where to go after a payment.
 */
package com.company.muyanmall.wxapi;

import com.company.muyanmall.MainApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public class WeChat {
    public final static String APP_ID = "YOUR_WECHAT_APP_ID";
    public final static String APP_SECRET = "";
    private final IWXAPI WXAPI;
    private String message;
    private String orderId;
    /**
     * These are plain fields with no synchronization. The tag is compared by its text in the pay
     * callback and set back to null there on some routes.
     */
    private Object tag;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /*
     * 调用getInstance时才会加载Holder类
     */
    private static final class Holder {
        /**
         * The JVM initialises Holder only on the first getInstance call, and only once under
         * class-initialisation locking. The client is therefore built lazily, with one instance
         * and no explicit synchronization.
         */
        private static final WeChat INSTANCE = new WeChat();
    }

    public static WeChat getInstance() {


        return Holder.INSTANCE;
    }

    private WeChat() {
        // The third argument, true, turns on signature checking. registerApp then registers the
        // app id, so every caller of getWXAPI gets a client that is already registered.
        WXAPI = WXAPIFactory.createWXAPI(MainApplication.getAppContext(), WeChat.APP_ID, true);
        WXAPI.registerApp(WeChat.APP_ID);
    }

    public final IWXAPI getWXAPI() {
        return WXAPI;
    }
}
