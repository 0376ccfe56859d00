package common;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.CountDownLatch;

/**
 * RxJava's blocking observer base (a latch of one): it keeps the subscription, and a subclass sets
 * the value or the error and counts down.
 */
public abstract class BlockingValueObserver<T> extends CountDownLatch implements Observer<T> {
    protected T value;
    protected Throwable error;
    protected Disposable subscription;

    public BlockingValueObserver() {
        super(1);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.subscription = d;
    }

    @Override
    public final void onComplete() {
        countDown();
    }
}
