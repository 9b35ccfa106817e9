package com.company.muyanmall.jobs;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Sees each request the app hands to the real WeChat OpenSDK: the SDK's API objects are made by the
 * real factory and wrapped, so every call still reaches the SDK (with no WeChat app installed here
 * its sendReq answers false).
 */
@Implements(value = WXAPIFactory.class, isInAndroidSdk = false)
public class WXApiRecorder {

    /** The requests sent, in order (tests clear it before the share they follow). */
    public static final List<BaseReq> SENT = new ArrayList<>();
    /** The SDK's answers to them. */
    public static final List<Boolean> ANSWERS = new ArrayList<>();

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        IWXAPI real = reflector(Factory.class).createWXAPI(context, appId, checkSignature);
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    try {
                        Object answer = method.invoke(real, args);
                        if (method.getName().equals("sendReq")) {
                            SENT.add((BaseReq) args[0]);
                            ANSWERS.add((Boolean) answer);
                        }
                        return answer;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    @ForType(WXAPIFactory.class)
    interface Factory {
        @Static
        @Direct
        IWXAPI createWXAPI(Context context, String appId, boolean checkSignature);
    }
}
