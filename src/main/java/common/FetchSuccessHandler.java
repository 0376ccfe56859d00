package common;

/**
 * Runs on the main thread once feature flags or experiments have been fetched.
 */
public final class FetchSuccessHandler {
    public static final FetchSuccessHandler INSTANCE = new FetchSuccessHandler();

    private FetchSuccessHandler() {
    }

    /**
     * Fresh values are read where they are used, so nothing else has to be refreshed here.
     */
    public void onFetchSuccess() {
    }
}
