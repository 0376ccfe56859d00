/*
 * Lazily creates one shared 5 MB okhttp3 disk cache in "dp_cache" under the app cache directory.
 * The singleton's lock makes concurrent first calls create it only once.
 */
package o;

import android.content.Context;

import java.io.File;

public final class DpCacheProvider {
    private static okhttp3.Cache cache;
    public static final DpCacheProvider INSTANCE = new DpCacheProvider();

    private DpCacheProvider() {
    }

    public final okhttp3.Cache getCache() {
        okhttp3.Cache result;
        synchronized (this) {
            if (cache == null) {
                ContextProvider contextProvider = ContextProvider.INSTANCE;
                Context context = ContextProvider.getContext();
                // With no context, cacheDir is null and new File(null, "dp_cache") becomes a
                // relative path. That cache is then kept for all later calls.
                File cacheDir = context == null ? null : context.getCacheDir();
                File file = new File(cacheDir, "dp_cache");
                // 5 MB
                cache = new okhttp3.Cache(file, 5242880L);
            }
            result = cache;
        }
        return result;
    }
}
