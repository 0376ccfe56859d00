// Stand-in for the Instabug SDK's OkHttp logger (not served by a registry).
/*
 * Makes a network log of
 * each call (URL, method, status, headers, bodies), hands it to the listener and keeps in the SDK's
 * network logs what the listener returns (a null answer drops the log).
 */
package com.instabug.library.okhttplogger;

import com.instabug.library.Instabug;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class InstabugOkhttpInterceptor implements Interceptor {
    /** The most of a body that a log keeps (bytes). */
    private static final long MAX_BODY = 64 * 1024;

    private final NetworkLogListener listener;

    public InstabugOkhttpInterceptor(NetworkLogListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String requestBody = null;
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            requestBody = buffer.readUtf8(Math.min(buffer.size(), MAX_BODY));
        }
        NetworkLogSnapshot log = new NetworkLogSnapshot(request.url().toString(), request.method(), response.code(),
                headers(request.headers()), requestBody, headers(response.headers()), response.peekBody(MAX_BODY).string());
        NetworkLogSnapshot kept = listener == null ? log : listener.onNetworkLogCaptured(log);
        if (kept != null) {
            Instabug.addNetworkLog(kept);
        }
        return response;
    }

    private static Map<String, String> headers(Headers headers) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String name : headers.names()) {
            map.put(name, headers.get(name));
        }
        return map;
    }
}
