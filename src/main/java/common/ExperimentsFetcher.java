package common;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Tells whether each fetch of the experiments succeeded ("fetchSuccess") or failed, and keeps the
 * outcome of the last fetch of either flags or experiments.
 */
public final class ExperimentsFetcher {
    public static final ExperimentsFetcher INSTANCE = new ExperimentsFetcher();

    private final PublishSubject<String> results = PublishSubject.create();
    private volatile String lastFetchResult;

    private ExperimentsFetcher() {
    }

    public Observable<String> fetchResults() {
        return results;
    }

    public void onFetchResult(String result) {
        results.onNext(result);
    }

    public void recordFetchResult(String result) {
        lastFetchResult = result;
    }
}
