package o;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/** Runs a task off the calling thread; its failure is logged. */
public final class BackgroundTasks {
    private BackgroundTasks() {
    }

    public static void execute(Callable<?> task) {
        Completable.fromCallable(task).subscribeOn(Schedulers.io()).subscribe(() -> { }, ErrorLog::$values);
    }
}
