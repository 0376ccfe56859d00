package common;

import com.app.dream11.dream11.DreamApplication;

/**
 * The environment that the app runs against: the addresses of the site's pages, and whether this
 * is a test (staging) environment.
 */
public final class EnvironmentConfig {
    private EnvironmentConfig() {
    }

    /** The page at path under the base address, with the query appended when there is one. */
    public static String buildUrl(String path, String query, String baseUrl) {
        StringBuilder url = new StringBuilder(baseUrl);
        if (!baseUrl.endsWith("/") && !path.startsWith("/")) {
            url.append('/');
        }
        url.append(path);
        if (query != null && !query.isEmpty()) {
            url.append('?').append(query);
        }
        return url.toString();
    }

    public static boolean isTestEnvironment() {
        DreamApplication application = DreamApplication.getInstance();
        return application != null && application.isStagingEnvironment();
    }
}
