/*
 * Sits in front of a downstream BaseProcessor so signals from several threads reach it one at a
 * time. The emitting flag marks the thread that currently owns delivery. Other threads wrap their
 * signal with NotificationLite and add it to the queue, which the owner replays after its own
 * call. done turns true on the first terminal signal. After that, onNext calls are dropped,
 * subscriptions are disposed, and errors go to RxJavaPlugins.
 */
package o;

import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Serializes calls to the wrapped processor; events that arrive while another
 * thread is emitting are queued and replayed by the emitting thread.
 */
final class SerializingProcessor
extends BaseProcessor
{
    final BaseProcessor downstream;
    /**
     * Volatile so each method can check it once without the lock; each method checks again inside
     * the lock before acting.
     */
    volatile boolean done;
    /**
     * Read and written only while holding this lock.
     */
    boolean emitting;
    /**
     * Created on first need with chunk size 4, and cleared to null each time the drain takes it.
     */
    AppendOnlyLinkedArrayList<Object> queue;

    SerializingProcessor(BaseProcessor downstream) {
        this.downstream = downstream;
    }

    /**
     * Takes and clears the queue under the lock, then replays it outside the lock so other threads
     * can queue more in the meantime. emitting is cleared only inside the same lock that finds no
     * queue, so a signal queued concurrently is never left behind.
     */
    void drainQueue() {
        while (true) {
            AppendOnlyLinkedArrayList<Object> appendOnlyList;
            synchronized (this) {
                appendOnlyList = this.queue;
                if (appendOnlyList == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            appendOnlyList.accept(this.downstream);
        }
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            this.done = true;
            // Another thread is emitting, so the completion is queued for that thread to replay
            // after what is already queued.
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> appendOnlyList = this.queue;
                if (appendOnlyList == null) {
                    appendOnlyList = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = appendOnlyList;
                }
                appendOnlyList.add(NotificationLite.complete());
                return;
            }
            this.emitting = true;
        }
        // Delivered without a drain. emitting stays true, and done makes every later call return
        // early.
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable error) {
        if (this.done) {
            // A terminal event after termination goes to RxJavaPlugins.onError, never downstream.
            RxJavaPlugins.onError(error);
            return;
        }
        boolean alreadyDone;
        synchronized (this) {
            // Stays true unless this call is the first terminal signal and no other thread is
            // emitting.
            alreadyDone = true;
            if (!this.done) {
                this.done = true;
                if (this.emitting) {
                    AppendOnlyLinkedArrayList<Object> appendOnlyList = this.queue;
                    if (appendOnlyList == null) {
                        appendOnlyList = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = appendOnlyList;
                    }
                    // Written into the queue's first slot instead of appended, so the draining
                    // thread reaches the error first.
                    appendOnlyList.setFirst(NotificationLite.error(error));
                    return;
                }
                this.emitting = true;
                alreadyDone = false;
            }
        }
        if (alreadyDone) {
            RxJavaPlugins.onError(error);
            return;
        }
        this.downstream.onError(error);
    }

    @Override
    public void onNext(Object value) {
        // Values after termination are dropped silently, not reported.
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> appendOnlyList = this.queue;
                if (appendOnlyList == null) {
                    appendOnlyList = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = appendOnlyList;
                }
                appendOnlyList.add(NotificationLite.next(value));
                return;
            }
            this.emitting = true;
        }
        // Delivered outside the lock, then the drain replays anything other threads queued during
        // the call.
        this.downstream.onNext(value);
        this.drainQueue();
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable subscription) {
        // Stays true when already terminated; such a subscription is disposed instead of passed
        // on.
        boolean cancel = true;
        if (!this.done) {
            synchronized (this) {
                if (!this.done) {
                    if (this.emitting) {
                        AppendOnlyLinkedArrayList<Object> appendOnlyList = this.queue;
                        if (appendOnlyList == null) {
                            appendOnlyList = new AppendOnlyLinkedArrayList<>(4);
                            this.queue = appendOnlyList;
                        }
                        appendOnlyList.add(NotificationLite.disposable(subscription));
                        return;
                    }
                    this.emitting = true;
                    cancel = false;
                }
            }
        }
        if (cancel) {
            subscription.dispose();
            return;
        }
        // Drained afterwards, like onNext, so signals queued while subscribing are not lost.
        this.downstream.onSubscribe(subscription);
        this.drainQueue();
    }
}
