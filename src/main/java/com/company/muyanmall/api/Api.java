/*
 * Builds and caches one Retrofit client per host type, each backed by an OkHttp client that adds a
 * disk cache, offline cache rewriting, a signed header set on every request, debug-only logging,
 * and TLS trust from a bundled certificate. getDefault and getService look up the instance for a
 * type in a static SparseArray, building it on first use, and return Retrofit service proxies from
 * it. The base URL for each type comes from ApiConstant.getHost.
 */
package com.company.muyanmall.api;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.SparseArray;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.company.baseapp.BaseApplication;
import com.company.basehttp.app.HttpsUtils;
import com.company.muyanmall.debug.LoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    /**
     * Request-side value for offline use: 172800 seconds is 60*60*24*2, the same two days as
     * CACHE_STALE_SEC, so a cached copy up to two days past expiry may be served without the
     * network.
     */
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + 172800;
    /**
     * Online value; max-age=0 treats any cached copy as expired, so the response is fetched or
     * revalidated.
     */
    private static final String CACHE_CONTROL_AGE = "max-age=0";
    public static final int CONNECT_TIME_OUT = 20000;
    public static final int READ_TIME_OUT = 20000;
    private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 2;
    public Retrofit retrofit;
    /**
     * Keyed by the type passed to getDefault or getService; entries are created on first use and
     * never removed.
     */
    private static SparseArray<Api> sRetrofitManager = new SparseArray<>(0);
    public ApiService commonService;
    /**
     * Registered both as an application and as a network interceptor, so it runs twice per call.
     * With no connection it forces the request to be answered from the cache.
     */
    private final Interceptor mRewriteCacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Empty when the caller set no Cache-Control; it is copied onto the online response
            // below.
            String cacheControl = request.cacheControl().toString();
            // Offline, a request that carried cache directives is forced onto the cache, while one
            // that carried none gets FORCE_NETWORK.
            if (!NetworkUtils.isConnected()) {
                request = request.newBuilder()
                        .cacheControl(TextUtils.isEmpty(cacheControl) ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE)
                        .build();
            }
            Response originalResponse = chain.proceed(request);
            if (NetworkUtils.isConnected()) {
                return originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // Offline responses are marked reusable for up to CACHE_STALE_SEC (two days) past
                // expiry.
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + CACHE_STALE_SEC)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };

    private Api(int type) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        boolean debuggable = (BaseApplication.getAppContext().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // 设置缓存
        File httpCacheDirectory = new File(BaseApplication.getAppContext().getCacheDir(), "cache");
        // Capped at 100 * 1024 * 1024 = 104857600 bytes, under the cache subfolder of the app
        // cache dir.
        Cache cache = new Cache(httpCacheDirectory, 100 * 1024 * 1024);
        // 为每个请求添加签名头
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The random suffix (0 to 998) is appended without padding, so 5 adds one digit
                // and 512 adds three; the same string feeds both the sign and the timestamp
                // header.
                String timeStamp = System.currentTimeMillis() + "" + new Random().nextInt(999);
                // Uppercase hex MD5 of key=...&timestamp=<timeStamp>, so each request gets a new
                // sign.
                String key = EncryptUtils.encryptMD5ToString("key=YOUR_SIGN_KEY" + "&" + "timestamp=" + timeStamp).toUpperCase();
                Request oldRequest = chain.request();
                // addHeader appends, so a same-named header already on the request is kept
                // alongside these.
                Request newRequest = oldRequest.newBuilder()
                        .addHeader("Content-Type", "application/json;charset=UTF-8")
                        .addHeader("sign", key)
                        .addHeader("timestamp", timeStamp)
                        .addHeader("type", "Android")
                        .build();
                return chain.proceed(newRequest);
            }
        };

        // If the asset cannot be opened, the exception is printed and sslParams stays null.
        HttpsUtils.SSLParams sslParams = null;
        try {
            sslParams = HttpsUtils.getSslSocketFactory(null,
                    BaseApplication.getAppContext().getAssets().open("geo_global_ca.cer"), null);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Application interceptors run in the order added: cache rewrite, signing, then both
        // loggers (debuggable builds only). The loggers therefore see the signed headers. BODY level
        // logs full request and response bodies.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(mRewriteCacheControlInterceptor)
                .addNetworkInterceptor(mRewriteCacheControlInterceptor)
                .addInterceptor(interceptor)
                .addInterceptor(debuggable ? new LoggingInterceptor() : loggingInterceptor)
                .addInterceptor(loggingInterceptor)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .build();
        // Dates use a numeric zone offset such as +0800; serializeNulls writes null fields into
        // request bodies.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .serializeNulls()
                .create();
        // The RxJava adapter lets ApiService methods return Observables, which getToken in
        // ApiConstant subscribes to.
        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ApiConstant.getHost(type))
                .build();
    }

    public static String getCacheControl() {
        return NetworkUtils.isConnected() ? CACHE_CONTROL_AGE : CACHE_CONTROL_CACHE;
    }

    /**
     * Builds the Api for this type on the first call, then the ApiService proxy on the first call
     * for that type; later calls return the same proxy.
     */
    public static ApiService getDefault(int type) {
        Api sRetrofitManager = Api.sRetrofitManager.get(type);
        if (sRetrofitManager == null) {
            sRetrofitManager = new Api(type);
            Api.sRetrofitManager.put(type, sRetrofitManager);
        }
        ApiService commonService = sRetrofitManager.commonService;
        if (commonService == null) {
            commonService = sRetrofitManager.retrofit.create(ApiService.class);
            sRetrofitManager.commonService = commonService;
        }
        return commonService;
    }

    /**
     * Reuses the per-type Api but creates a new proxy for clz on every call.
     */
    public static <T> T getService(int type, Class<T> clz) {
        Api sRetrofitManager = Api.sRetrofitManager.get(type);
        if (sRetrofitManager == null) {
            sRetrofitManager = new Api(type);
            Api.sRetrofitManager.put(type, sRetrofitManager);
        }
        return sRetrofitManager.retrofit.create(clz);
    }
}
