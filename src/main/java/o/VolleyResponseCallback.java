/*
 * Volley listener that ignores the response and calls ResponseHandler.handle.
 */
package o;

import com.android.volley.Response;

public final class VolleyResponseCallback implements Response.Listener {
    @Override
    public final void onResponse(Object obj) {
        ResponseHandler.handle();
    }
}
