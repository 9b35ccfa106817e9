package com.company.muyanmall.jobs;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

/**
 * Sees each request the app hands to the real WeChat OpenSDK, then lets the SDK handle it (with no
 * WeChat app installed here the SDK answers false).
 */
@Implements(className = "com.tencent.mm.opensdk.openapi.BaseWXApiImplV10", isInAndroidSdk = false)
public class WXApiRecorder {

    /** The requests sent, in order; cleared by the tests that use it. */
    public static final List<BaseReq> SENT = new ArrayList<>();
    /** The SDK's answers to them. */
    public static final List<Boolean> ANSWERS = new ArrayList<>();

    @RealObject
    private Object api;

    @Implementation
    protected boolean sendReq(BaseReq req) {
        SENT.add(req);
        boolean answer = reflector(Sdk.class, api).sendReq(req);
        ANSWERS.add(answer);
        return answer;
    }

    @ForType(className = "com.tencent.mm.opensdk.openapi.BaseWXApiImplV10")
    interface Sdk {
        @Direct
        boolean sendReq(BaseReq req);
    }
}
