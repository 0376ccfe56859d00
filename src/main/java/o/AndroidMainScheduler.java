package o;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * RxAndroid's AndroidSchedulers: {@code $values()} is the main
 * thread's scheduler, where results are observed.
 */
public final class AndroidMainScheduler {
    private AndroidMainScheduler() {
    }

    public static Scheduler $values() {
        return AndroidSchedulers.mainThread();
    }
}
