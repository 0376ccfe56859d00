package common;

import com.app.dream11.dream11.DreamApplication;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collections;

import o.ReactHostManager;

/**
 * Creates the app's React Native host and hands it to the Application.
 */
public final class ReactApplicationInitializer {
    private ReactApplicationInitializer() {
    }

    public static void init(DreamApplication application) {
        application.setReactApplication(ReactHostManager.initialize(application,
                Collections.emptyList(), Collections.emptyList(), "5.23.0",
                false, BuildFlags.DEBUG, PublishSubject.create()));
    }
}
