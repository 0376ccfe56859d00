/*
 * Lazily builds one process-wide holder on the first getInstance call, wrapping a SiteUtils made
 * from the DreamApplication instance.
 */
package common;

import com.app.dream11.dream11.DreamApplication;

/**
 * The app-wide components that static code reaches.
 */
public final class AppComponents {
    private static AppComponents instance;

    private final SiteUtils siteUtils;

    private AppComponents(SiteUtils siteUtils) {
        this.siteUtils = siteUtils;
    }

    /**
     * Synchronized so that concurrent first callers share one instance and one SiteUtils.
     */
    public static synchronized AppComponents getInstance() {
        if (instance == null) {
            instance = new AppComponents(new SiteUtils(DreamApplication.getInstance()));
        }
        return instance;
    }

    public SiteUtils getSiteUtils() {
        return siteUtils;
    }
}
