package common;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Tells whether each fetch of the feature flags succeeded ("fetchSuccess") or failed
 * ("fetchFailure").
 */
public final class FlagsFetcher {
    public static final FlagsFetcher INSTANCE = new FlagsFetcher();

    private final PublishSubject<String> results = PublishSubject.create();

    private FlagsFetcher() {
    }

    public Observable<String> fetchResults() {
        return results;
    }

    public void onFetchResult(String result) {
        results.onNext(result);
    }
}
