/*
 * Volley error listener whose onErrorResponse does nothing, so every error it receives is
 * discarded.
 */
package internal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
