package common;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Where the React host announces the path of the JS bundle that it loads. */
public final class ReactInstanceConfig {
    public static final ReactInstanceConfig INSTANCE = new ReactInstanceConfig();

    private final PublishSubject<String> jsBundleFetched = PublishSubject.create();

    private ReactInstanceConfig() {
    }

    public PublishSubject<String> getConfig() {
        return jsBundleFetched;
    }
}
