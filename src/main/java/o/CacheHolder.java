/*
 * Lazily created, process-wide holder for an OkHttp cache. clearCache evicts every entry and hands
 * any IOException to the error reporter instead of throwing it.
 */
package o;

import java.io.IOException;

public class CacheHolder {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile CacheHolder instance;
    private static final Object LOCK = new Object();
    private okhttp3.Cache cache;
    ErrorReporter logger = new ErrorReporter(this);

    private CacheHolder() {
    }

    public static CacheHolder getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new CacheHolder();
                }
            }
        }
        return instance;
    }

    public void clearCache() {
        // With no cache set, clearing does nothing.
        if (cache != null) {
            try {
                cache.evictAll();
            } catch (IOException exception) {
                logger.report(exception);
            }
        }
    }

}
