/*
 * Volley error listener that ignores the error it receives and passes every failed request on to
 * ErrorHandler.handle().
 */
package app;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ErrorHandler.handle();
    }
}
