/*
 * Feeds different Throwables to an RxSubscriber's onError and records the string passed to
 * _onError, checking the message chosen for each kind of failure. Utils is initialised with the
 * application in setUp before any subscriber is built. The offline case runs last because it
 * removes the active network from the shadow ConnectivityManager for the rest of the test.
 */
package com.company.basehttp.baserx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.Utils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A failed request reaches _onError as a readable message: no network, timeout, unreachable
 * host, server error, anything else.
 */
@RunWith(RobolectricTestRunner.class)
public class RxSubscriberTest {
    private Application app;
    private String message;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
    }

    /**
     * message is reset first, so a subscriber that never calls _onError leaves null. The following
     * assertEquals then fails instead of passing on the previous case's value.
     */
    private void fail(Throwable e) {
        message = null;
        new RxSubscriber<Object>(app, false) {
            @Override
            protected void _onNext(Object o) {
            }

            @Override
            protected void _onError(String m) {
                message = m;
            }
        }.onError(e);
    }

    @Test
    public void errorsBecomeReadableMessages() {
        fail(new SocketTimeoutException());
        assertEquals("网络连接超时，请稍后重试", message);
        fail(new UnknownHostException("api.mall.example"));
        assertEquals("网络连接失败，请检查网络", message);
        // Response.error takes a non-2xx code, and the 500 reappears inside the expected text, so
        // the HTTP status is embedded in the message.
        fail(new HttpException(Response.error(500, ResponseBody.create(null, ""))));
        assertEquals("服务器错误(500)，请稍后重试", message);
        fail(new IllegalStateException());
        assertEquals("请求失败，请稍后重试", message);

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network even a plain RuntimeException gets the no-network message, so the
        // connectivity check wins over the exception type. The cases above rely on running while a
        // network is still present.
        shadowOf(cm).setActiveNetworkInfo(null);
        fail(new RuntimeException());
        assertEquals("网络不可用", message);
    }
}
