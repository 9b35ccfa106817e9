/*
 * Logs each HTTP exchange through the app logger. For POST requests it copies the request body
 * into a buffer and decodes it with the body's declared charset, or UTF-8 if none is declared. It
 * then forwards the request, times the round trip and peeks at up to one megabyte of the response
 * body, so the caller can still read the body. Responses whose URL contains either listed path are
 * returned unlogged.
 */
package com.company.muyanmall.debug;

import com.company.baseutils.L;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    public LoggingInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long t1 = System.nanoTime();
        String str = null;
        if ("POST".equals(request.method())) {
            Buffer requestBuffer = new Buffer();
            try {
                request.body().writeTo(requestBuffer);
                Charset UTF8 = Charset.forName("UTF-8");
                MediaType contentType = request.body().contentType();
                Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
                str = requestBuffer.readString(charset);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Response response = chain.proceed(request);
        long t2 = System.nanoTime();
        final int MEGABYTE = 1024 * 1024;
        // peekBody copies at most one megabyte without consuming the real body, so the logged text
        // can be truncated for larger responses.
        ResponseBody peek = response.peekBody(MEGABYTE);
        // requests to these paths are not logged
        List<String> mList = new ArrayList<>();
        mList.add("small/sellPoint/first");
        mList.add("small/commonality/autoLogin");
        for (String iterable_element : mList) {
            // This is a substring match on the full URL text, query string included.
            if (request.url().toString().contains(iterable_element)) {
                return response;
            }
        }
        // Elapsed time is nanoseconds divided by 1e6, so 12,345,678 ns is printed as 12.3ms. For
        // non-POST requests the parameter slot prints null.
        L.logd((String.format("%s%n发送请求: %s on %s%n请求参数: %s%n%s %n返回json:%s  %.1fms%n%s",
                request.method(), request.url(), chain.connection(), str, request.headers(), peek.string(), (t2 - t1) / 1e6d, response.headers())));
        return response;
    }
}
