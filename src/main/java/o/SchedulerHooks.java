package o;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * RxJava's plugin hooks as o/ExecutorWorker calls them: the task decorator of onSchedule, and
 * onError for errors that have no subscriber to go to.
 */
final class SchedulerHooks {
    private SchedulerHooks() {
    }

    static Runnable onSchedule(Runnable runnable) {
        return RxJavaPlugins.onSchedule(runnable);
    }

    static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
