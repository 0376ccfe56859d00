package o;

import com.app.dream11.dream11.DreamApplication;

public class DeviceService {
    private ApiCache apiCache;

    /** The cache of API responses that the React side reads and clears (D11ReactApiCacheJSIModuleImpl). */
    public synchronized ApiCache getApiCache() {
        if (apiCache == null) {
            apiCache = new ApiCache(DreamApplication.getInstance().getSharedPreferences(ApiCache.FILE_NAME, 0));
        }
        return apiCache;
    }
}
