package o;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's Schedulers: {@code $values()} is the I/O scheduler that
 * network and disk calls subscribe on, {@code values()} the computation scheduler.
 */
public final class requestStop {
    private requestStop() {
    }

    public static Scheduler $values() {
        return Schedulers.io();
    }

    public static Scheduler values() {
        return Schedulers.computation();
    }
}
