/*
 * An OkHttp interceptor that times each call through the rest of the chain and reports slow ones.
 * When the elapsed time in milliseconds exceeds thresholdMs, the callback receives the request URL
 * and the duration.
 */
package app;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ResponseTimeInterceptor implements Interceptor {
    private final long thresholdMs;
    private final Function2<String, Double, Unit> responseTimeCallback;

    public ResponseTimeInterceptor(long thresholdMs, Function2<? super String, ? super Double, Unit> responseTimeCallback) {
        Intrinsics.checkNotNullParameter(responseTimeCallback, "responseTimeCallback");
        this.thresholdMs = thresholdMs;
        this.responseTimeCallback = (Function2<String, Double, Unit>)responseTimeCallback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        long startTime = System.nanoTime();
        // If proceed throws, the exception propagates and no time is reported.
        Response response = chain.proceed(request);
        long endTime = System.nanoTime();
        // Converts nanoseconds to fractional milliseconds. For example, 250,000,000 ns gives 250.0
        // ms, which is reported only when thresholdMs is 249 or less.
        double responseTime = (double)(endTime - startTime) / 1000000.0;
        if (responseTime > (double)this.thresholdMs) {
            // Takes the URL from response.request(), which can differ from the original request
            // when follow-ups happen further down the chain.
            this.responseTimeCallback.invoke(response.request().url().toString(), responseTime);
        }

        return response;
    }
}
