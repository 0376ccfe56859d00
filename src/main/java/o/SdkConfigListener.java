/*
 * Volley listener that ignores the response object and hands its stored fetcher to
 * SdkConfigResponses.handle.
 */
package o;

import com.android.volley.Response;

public final class SdkConfigListener implements Response.Listener {

    public final SdkConfigFetcher fetcher;

    public SdkConfigListener(SdkConfigFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void onResponse(Object obj) {
        SdkConfigResponses.handle(fetcher);
    }
}
