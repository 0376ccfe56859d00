/*
 * Supplies OkHttpClient instances, either a lazily built shared client or fresh ones. When a
 * ClientFactory has been installed with setProvider, every create call delegates to it; otherwise
 * clients come from a default builder with no timeouts and an AppCookieJar, plus an optional disk
 * cache when a Context is given. get() caches whatever create() returns on its first call, so a
 * provider set after that call does not change the shared client.
 */
package o;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class HttpClientProvider {
    private static ClientFactory provider;
    private static OkHttpClient client;

    public static void setProvider(ClientFactory provider) {
        HttpClientProvider.provider = provider;
    }

    /**
     * returns singleton client instance
     *
     * @return OkHttpClient object
     */
    public static OkHttpClient get() {
        // The first call builds the client through create() and stores it; later calls return the
        // stored instance.
        if (client == null) {
            OkHttpClient singletonClient = create();
            client = singletonClient;
            return singletonClient;
        } else {
            return client;
        }
    }

    /**
     * This returns appropriate implementation OkHttpClient
     *
     * @return http client
     */
    public static OkHttpClient create() {
        ClientFactory factory = provider;
        if (factory != null) {
            return factory.createClient();
        } else {
            return newBuilder().build();
        }
    }

    public static OkHttpClient create(Context context) {
        ClientFactory factory = provider;
        // When a factory is installed the context is not used, so no cache from
        // newBuilder(context) is added.
        if (factory != null) {
            return factory.createClient();
        } else {
            return newBuilder(context).build();
        }
    }

    /**
     * returns default builder
     *
     * @return http client builder
     */
    public static OkHttpClient.Builder newBuilder() {
        // In OkHttp a timeout of 0 means no timeout, so connects, reads and writes can wait
        // indefinitely.
        return new OkHttpClient.Builder()
                .connectTimeout(0, TimeUnit.MILLISECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .writeTimeout(0, TimeUnit.MILLISECONDS)
                .cookieJar(new AppCookieJar());
    }

    public static OkHttpClient.Builder newBuilder(Context context) {
        // The default cache size is 10 * 1024 * 1024 = 10485760 bytes.
        return newBuilder(context, 10 * 1024 * 1024);
    }

    public static OkHttpClient.Builder newBuilder(Context context, int cacheSize) {
        OkHttpClient.Builder builder = newBuilder();
        // A cacheSize of 0 returns the plain builder; any other value adds a Cache in an
        // "http-cache" directory under the context's cache directory.
        if (cacheSize == 0) {
            return builder;
        } else {
            File cacheFile = new File(context.getCacheDir(), "http-cache");
            Cache cache = new Cache(cacheFile, cacheSize);
            return builder
                    .cache(cache);
        }
    }

}
