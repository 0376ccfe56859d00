/*
 * Exposes a single accessor handing out an OkHttpClient instance.
 */
package o;

import okhttp3.OkHttpClient;

public interface HttpClientProvider {

    OkHttpClient getHttpClient();

}
