/*
 * Keeps a cache duration and category for each API path in the shared ApiCache store. Each entry
 * is keyed by "cache" plus the path's hashCode, with the value "path##seconds##category". The
 * constructor reads the enable flag, fetches the category version config, and arms a one-shot
 * timer that fetches it again after cacheTimeout seconds. Each config response is checked first
 * against the stored global version, and a change there wipes the store; otherwise each category
 * whose version moved has its paths evicted. Eviction rewrites an entry with zero seconds, so
 * getCacheTime reports 0 for it, as it does when caching is disabled or the entry is missing.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.model.APICategory;
import com.app.dream11.model.APICategoryResponse;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.core.factory.ServiceFactory;

import common.AppLogger;
import common.AppService;
import common.Device;
import common.HttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ApiCacheManager {
    /**
     * Delay in seconds before the single config refresh; only the constructor reads it, so a later
     * change affects only managers built afterwards.
     */
    static int cacheTimeout = 600;
    /**
     * Overwritten from the stored "is_cache_enable" flag in the constructor; only getCacheTime
     * consults it, so writes and evictions still happen while it is false.
     */
    private boolean cacheEnabled = true;
    private final AppService cacheStore;
    private final HttpClient httpProvider;
    /**
     * Error sink for both config fetches: errors are passed to AppLogger.logException and not
     * rethrown.
     */
    Consumer<Throwable> logger = AppLogger::logException;
    /**
     * Device data, used here only for the session id.
     */
    private final Device storage;

    void refresh() throws Exception {
        loadCacheConfig();
    }

    public ApiCacheManager(AppService appService, IAppDataProvider iAppDataProvider) {
        this.cacheStore = appService;
        this.httpProvider = appService.getHttpClient();
        this.storage = iAppDataProvider.getDevice();
        // The fields must be assigned first, because both calls read cacheStore and httpProvider.
        initCacheEnabled();
        loadCacheConfig();
        // Observable.timer emits a single tick, so refresh runs once per manager; an exception
        // from it reaches logger.
        Observable.timer((long) cacheTimeout, TimeUnit.SECONDS).subscribeOn(requestStop.$values()).subscribe(tick -> refresh(), this.logger);
    }

    public void initCacheEnabled() {
        this.cacheEnabled = this.cacheStore.getBoolean("is_cache_enable");
    }

    public void loadCacheConfig() {
        HttpInterface httpInterface = this.httpProvider.getHttpInterface();
        // ServiceMapper, applied to cacheStore with the current HttpInterface, produces the
        // response stream; the interface is read anew on every call.
        Observable<APICategoryResponse> request = Observable.just(this.cacheStore).flatMap(new ServiceMapper(httpInterface));
        Consumer<APICategoryResponse> onConfigLoaded = this::handleCategoryResponse;
        Consumer<Throwable> errorLogger = this.logger;
        // Each response goes to handleCategoryResponse; a failed fetch is only logged and leaves
        // stored versions and entries unchanged.
        request.subscribe(onConfigLoaded, error -> errorLogger.accept(error));
    }

    static Observable<APICategoryResponse> fetchCacheConfig(HttpInterface httpInterface) throws Exception {
        return httpInterface.getAPICacheConfiguration().toObservable();
    }

    public boolean setCacheDetails(String apiPath, int cacheTime) {
        // Records the path under the category "unknown"; evictCache uses this overload.
        return setCacheDetails(apiPath, cacheTime, "unknown");
    }

    public boolean setCacheDetails(String apiPath, int cacheTime, String category) {
        // Locks on the manager so that writes don't interleave with the store scan in
        // getApiPathsForCategory.
        synchronized (this) {
            if (apiPath != null) {
                // Paths with equal hashCode values map to the same key, so the later write
                // replaces the earlier entry.
                String pathHash = String.valueOf(apiPath.hashCode());
                // Example: "/a", 300, "x" is stored as "/a##300##x"; getCacheTime reads field 1,
                // and getApiPathsForCategory reads fields 0 and 2.
                String entry = apiPath + "##" + cacheTime + "##" + category;
                AppLogger.log(new StringBuilder().append("setCacheDetails: apiPath: ").append(apiPath).append(", ").append(cacheTime).append(", ").append(category).append(", ").append(pathHash).toString());
                apiCache().put(new StringBuilder().append("cache").append(pathHash).toString(), entry);
                return true;
            }
            // A null path writes nothing and reports false.
            return false;
        }
    }

    public boolean updateCacheDetail(String apiPath, int cacheTime, String category) {
        AppLogger.log(new StringBuilder().append("updateCacheDetail - apiPath: ").append(apiPath).append(", ").append(cacheTime).append(", ").append(category).toString());
        return setCacheDetails(apiPath, cacheTime, category);
    }

    public int getCacheTime(String apiPath) {
        String entry;
        // Returns 0 without touching the store when caching is disabled or the path is null.
        if (this.cacheEnabled && apiPath != null) {
            String cacheKey = String.valueOf("cache" + apiPath.hashCode());
            try {
                entry = apiCache().get(cacheKey);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed read counts as an empty entry, which splits into one field and so
                // yields 0.
                entry = "";
            }
            AppLogger.log(new StringBuilder().append("getCacheTime: apiPath: ").append(apiPath).append(", ").append(cacheKey).append(",  ").append(entry).toString());
            String[] split = entry.split("##");
            // At least two fields are needed: "/a##300##x" yields 300, and an evicted
            // "/a##0##unknown" yields 0.
            if (split.length > 1) {
                return Integer.parseInt(split[1]);
            }
        }
        return 0;
    }

    public List<String> getApiPathsForCategory(String category) {
        ArrayList<String> arrayList;
        synchronized (this) {
            arrayList = new ArrayList<>();
            // A null category gives an empty list.
            if (category != null) {
                for (Map.Entry<String, String> entry : apiCache().getAll().entrySet()) {
                    // Version entries share this store under category names and the global version
                    // key; the "cache" prefix filters them out unless such a name itself starts
                    // with "cache".
                    if (entry.getKey().startsWith("cache")) {
                        String[] split = entry.getValue().split("##");
                        // Entries rewritten by evictCache carry the category "unknown", so they
                        // drop out of their former category's list.
                        if (split.length > 2 && category.equals(split[2])) {
                            arrayList.add(split[0]);
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    void handleCategoryResponse(APICategoryResponse aPICategoryResponse) {
        // A global change has already wiped the store and saved every category version, so the
        // per-category pass runs only when the global version is unchanged.
        if (!isGlobalCategoryChanged(aPICategoryResponse)) {
            invalidateApiCategoryCache(aPICategoryResponse);
        }
    }

    /**
     * Proceeds only when the stored global version differs from the trimmed one. It then clears
     * all cache and saves the trimmed global version and every category version.
     */
    boolean isGlobalCategoryChanged(APICategoryResponse aPICategoryResponse) {
        ApiCache versionStore = apiCache();
        String storedVersion = versionStore.get(aPICategoryResponse.getGlobalCategoryVersionKey());
        String trim = aPICategoryResponse.getGlobalCategoryVersion().trim();
        AppLogger.log(new StringBuilder().append("GlobalCatVersion: ").append(storedVersion).append(", ").append(trim).toString());
        // Equal trimmed versions mean no change; a missing stored version, as on first run, never
        // equals the trimmed text and so counts as a change.
        if (!!trim.equals(storedVersion)) {
            return false;
        }
        // Clearing must come before the writes below, or deleteAll would erase the versions just
        // saved.
        clearAllCache();
        versionStore.put(aPICategoryResponse.getGlobalCategoryVersionKey(), trim);
        for (APICategory aPICategory : aPICategoryResponse.getAPICategoryList()) {
            // Category versions are saved as received, untrimmed, while invalidateApiCategoryCache
            // compares trimmed values, so a version with surrounding spaces is seen as changed on
            // the next response.
            versionStore.put(aPICategory.getCategory(), aPICategory.getCategoryVersion());
        }
        return true;
    }

    /**
     * For each category whose stored version differs from the trimmed one, its paths are
     * evicted. The new version is then saved, so the same response won't
     * evict them again.
     */
    void invalidateApiCategoryCache(APICategoryResponse aPICategoryResponse) {
        AppLogger.log(new StringBuilder().append("invalidateAPICategoryCacheVersion - ").append(aPICategoryResponse.getAPICategoryList().size()).toString());
        ApiCache versionStore = apiCache();
        for (APICategory aPICategory : aPICategoryResponse.getAPICategoryList()) {
            // A category seen for the first time has no stored version, so it counts as changed:
            // its paths, if any, are evicted and its version is saved.
            String storedVersion = versionStore.get(aPICategory.getCategory());
            String trim = aPICategory.getCategoryVersion().trim();
            AppLogger.log(new StringBuilder().append("APIVersion: ").append(aPICategory.getCategory()).append(", ").append(storedVersion).append(", ").append(trim).toString());
            if (!trim.equals(storedVersion)) {
                for (String apiPath : getApiPathsForCategory(aPICategory.getCategory())) {
                    evictCache(apiPath);
                }
                versionStore.put(aPICategory.getCategory(), trim);
            }
        }
    }

    public boolean evictCache(String apiPath) {
        if (apiPath == null) {
            return false;
        }
        AppLogger.log(new StringBuilder().append("evictCache - apiPath: ").append(apiPath).toString());
        // The entry is kept but rewritten with 0 seconds and category "unknown", so getCacheTime
        // then returns 0 for it.
        return setCacheDetails(apiPath, 0);
    }

    public boolean clearAllCache() {
        AppLogger.log("evictAllCacheData");
        try {
            // deleteAll empties the whole store, stored versions included, so the next config
            // response is treated as a global change.
            apiCache().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setSessionId(String sessionId) {
        this.storage.getDatabase().getStorage().setString("session_id", sessionId);
    }

    public String getSessionId() {
        return this.storage.getDatabase().getStorage().getString("session_id", "");
    }

    /** The store of the cache entries and versions: the app's API cache, which D11ApiCacheJSIModule reads. */
    private static ApiCache apiCache() {
        return ServiceFactory.getInstance().getDeviceService().getApiCache();
    }
}
