/*
 * Holds the inputs of one request as public final fields, each set once in the constructor: a
 * context, init settings, a count, an endpoint string, a request type and an optional listener.
 * The accessor methods do not read those fields. headers and params throw, and getEndpoint and
 * getListener return null, unless a subclass overrides them.
 */
package o;

import android.content.Context;

import com.fentavio.storyly.data.managers.processing.RequestType;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public class RequestConfig {
    public final RequestListener listener;
    public final Context context;
    public final String endpoint;
    public final InitSettings storylyInit;
    public final int count;
    public final RequestType requestType;


    public RequestConfig(Context context, InitSettings storylyInit, int count, String endpoint, RequestType requestType) {
        // The five-argument form delegates with a null listener.
        this(context, storylyInit, count, endpoint, requestType, null);
    }

    public RequestConfig(Context context, InitSettings storylyInit, int count, String endpoint, RequestType requestType, RequestListener listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(storylyInit, "storylyInit");
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(requestType, "requestType");
        this.context = context;
        this.storylyInit = storylyInit;
        this.count = count;
        this.endpoint = endpoint;
        this.requestType = requestType;
        this.listener = listener;

    }

    public Map<String, String> headers() {
        // throw null raises a NullPointerException at the call site.
        throw null;
    }

    public Map<String, Object> params() {
        throw null;
    }

    public String getEndpoint() {
        // Returns null rather than the endpoint field.
        return null;
    }

    public RequestListener getListener() {
        return null;
    }
}
