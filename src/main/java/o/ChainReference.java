/*
 * Adds an auth header to each OkHttp request and handles authorization failures so the token is
 * refreshed once for all waiting calls. A response that is neither 401 nor flagged by the callback
 * passes through with its body re-created. Otherwise the locked block compares the token used with
 * the one now stored. If it changed, the request is retried; if not, a refresh is tried when the
 * interval allows, and a failed refresh turns the response into a 403. lastToken and
 * lastRefreshTime are shared state, read and written under the lock.
 */
package o;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

public final class ChainReference implements Interceptor{
    private final Callback callback;
    private String lastToken;
    /**
     * Starting 9999 ms in the past lets the first refresh go ahead at once whenever the callback's
     * interval is below 9999 ms.
     */
    private volatile long lastRefreshTime;

    public interface Callback {

        String valueOf();

        boolean valueOf(int i, String str, String str2);

        boolean InstrumentAction(int i, String str, String str2);

        String refresh();

        void Instrument(boolean z);

        void onRefreshUnavailable();

        kotlin.Pair<String, String> Instrument();

        long InstrumentAction();
    }

    public ChainReference(Callback callback) {
        Intrinsics.checkNotNullParameter((Object) callback, "callback");
        this.callback = callback;
        this.lastToken = "";
        this.lastRefreshTime = System.currentTimeMillis() - 9999L;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter((Object) chain, "chain");
        // Read before sending, so the locked block can tell whether another call changed the token
        // in the meantime.
        String currentToken = callback.valueOf();
        if (currentToken == null) {
            currentToken = "";
        }
        Request newAuthRequest = withAuthHeader(chain.request());
        Response response = chain.proceed(newAuthRequest);
        ResponseBody body = response.body();
        // Reading the body as a string consumes it, so each returned response gets a new body
        // built from this string and its media type.
        String responseString = body == null ? null : body.string();
        MediaType mediaType = body == null ? null : body.contentType();
        if (response.code() != 401 && !callback.valueOf(response.code(), responseString, newAuthRequest.url().toString())) {
            return response.newBuilder().body(responseString == null ? null : ResponseBody.Companion.create(responseString, mediaType)).build();
        }

        Response responseW;

        // Retries run inside the lock too, so concurrent failures are handled one at a time.
        synchronized (this) {
            String tokenInStore = callback.valueOf();
            if (tokenInStore == null) {
                tokenInStore = "";
            }

            boolean isTokenUnchanged = Intrinsics.areEqual((Object) currentToken, (Object) tokenInStore);

            if (isTokenUnchanged) {
                if (!Intrinsics.areEqual((Object) lastToken, (Object) tokenInStore)) {
                    // Asked before the refresh, and passed to Instrument only when the refresh
                    // comes back null or blank.
                    boolean logoutOn401 = callback.InstrumentAction(response.code(), responseString, newAuthRequest.url().toString());
                    String refreshResult = isRefreshDue() ? callback.refresh() : "500";
                    // "500", null, or a value flagged by StringFunctions.InstrumentAction all count
                    // as failure and restart the interval.
                    if ((Intrinsics.areEqual((Object) refreshResult, (Object) "500")) || (refreshResult == null) || kotlin.text.StringsKt.isBlank((CharSequence) refreshResult)) {

                        lastRefreshTime = System.currentTimeMillis();
                        if (Intrinsics.areEqual((Object) refreshResult, (Object) "500")) {
                            callback.onRefreshUnavailable();
                        } else {
                            // Recording the failed token sends later failures with it to the 403
                            // branch without another refresh.
                            lastToken = tokenInStore;
                            callback.Instrument(logoutOn401);
                        }

                        responseW = response.newBuilder().code(403).body(responseString == null ? null : ResponseBody.Companion.create(responseString, mediaType)).build();
                    } else {
                        // The refresh produced a new token, so retry with it
                        responseW = chain.proceed(withAuthHeader(newAuthRequest));
                    }
                } else {
                    // This token was already handled as failed; answer 403 without refreshing again
                    responseW = response.newBuilder().code(403).body(responseString == null ? null : ResponseBody.Companion.create(responseString, mediaType)).build();
                }
            } else {
                // Another call already changed the token, so retry with the new one
                responseW = chain.proceed(withAuthHeader(newAuthRequest));
            }
        }

        return responseW;
    }

    private final boolean isRefreshDue() {
        // For example, with an interval of 5000 ms and the last attempt 6000 ms ago, 6000 > 5000,
        // so a refresh is due; at exactly 5000 ms it is not.
        return System.currentTimeMillis() - lastRefreshTime > callback.InstrumentAction();
    }

    private final Request withAuthHeader(Request request) {
        kotlin.Pair<String, String> authHeader = callback.Instrument();
        // The pair is fetched on each call, so a retry picks up the refreshed token, and header()
        // replaces any value already set under that name.
        return request.newBuilder().header(authHeader.getFirst(), authHeader.getSecond()).build();
    }

}
