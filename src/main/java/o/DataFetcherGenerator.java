package o;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * One step of a load (Glide keeps its own to its engine package): startNext starts the next fetcher
 * that can give data, and the callback hears what it gave.
 */
interface DataFetcherGenerator {

    interface FetcherReadyCallback {
        /** Asks to run startNext again on the load's own thread. */
        void reschedule();

        void onDataFetcherReady(Key sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource, Key attemptedKey);

        void onDataFetcherFailed(Key attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);
    }

    /** True when a fetcher was started, false when none is left. */
    boolean startNext();

    void cancel();
}
