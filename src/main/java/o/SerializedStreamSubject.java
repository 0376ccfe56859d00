/*
 * Wraps a Subject so that onSubscribe, onNext, onError and onComplete calls arriving from several
 * threads reach it one at a time. The thread that finds emitting false under the monitor becomes
 * the emitter and calls the wrapped subject directly. Threads arriving meanwhile store their
 * signal as a NotificationLite object in queue and return at once, and drain later replays what
 * they queued. Once done is set, further items and completions are dropped and later errors go to
 * RxJavaPlugins.
 */
package o;

import io.reactivex.internal.util.NotificationLite;

final class SerializedStreamSubject<T> extends io.reactivex.subjects.Subject<T> implements io.reactivex.internal.util.AppendOnlyLinkedArrayList.NonThrowingPredicate<Object> {
    /**
     * Volatile so the unsynchronized fast-path checks see a terminal signal; it is rechecked
     * inside the monitor before anything acts on it.
     */
    volatile boolean done;
    /**
     * Guarded by the monitor; true while one thread owns delivery to downstream, and cleared only
     * by drain when the queue is empty.
     */
    boolean emitting;
    /**
     * Guarded by the monitor; null when nothing is pending, and created lazily with capacity 4 by
     * whichever method first has to queue.
     */
    io.reactivex.internal.util.AppendOnlyLinkedArrayList<Object> queue;
    final io.reactivex.subjects.Subject<T> downstream;

    SerializedStreamSubject(io.reactivex.subjects.Subject<T> actual) {
        downstream = actual;
    }

    @Override
    protected void subscribeActual(io.reactivex.Observer<? super T> observer) {
        downstream.subscribe(observer);
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable subscription) {
        // Starts as true so a subscription arriving after termination is disposed instead of
        // forwarded.
        boolean cancel = true;
        if (!done) {
            synchronized (this) {
                if (!done) {
                    if (emitting) {
                        io.reactivex.internal.util.AppendOnlyLinkedArrayList<Object> q = queue;
                        if (q == null) {
                            q = new io.reactivex.internal.util.AppendOnlyLinkedArrayList<>(4);
                            queue = q;
                        }
                        q.add(NotificationLite.disposable(subscription));
                        return;
                    }
                    emitting = true;
                    cancel = false;
                }
            }
        }
        if (cancel) {
            subscription.dispose();
        } else {
            downstream.onSubscribe(subscription);
            drain();
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                io.reactivex.internal.util.AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new io.reactivex.internal.util.AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }
        downstream.onNext(t);
        drain();
    }

    @Override
    public void onError(Throwable th) {
        if (done) {
            // A second terminal signal cannot reach downstream, so the error goes to the global
            // RxJavaPlugins handler instead of being lost.
            io.reactivex.plugins.RxJavaPlugins.onError(th);
            return;
        }
        boolean reportOnly = true;
        synchronized (this) {
            if (!done) {
                done = true;
                if (emitting) {
                    io.reactivex.internal.util.AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new io.reactivex.internal.util.AppendOnlyLinkedArrayList<>(4);
                        queue = q;
                    }
                    // setFirst writes the error into the queue's first slot instead of appending,
                    // so drain replays it first and stops there; queued items are not delivered.
                    q.setFirst(NotificationLite.error(th));
                    return;
                }
                emitting = true;
                reportOnly = false;
            }
        }
        if (reportOnly) {
            io.reactivex.plugins.RxJavaPlugins.onError(th);
            return;
        }
        downstream.onError(th);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            if (emitting) {
                io.reactivex.internal.util.AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new io.reactivex.internal.util.AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            emitting = true;
        }
        downstream.onComplete();
    }

    // Replays queued notifications until no more are pending.
    void drain() {
        io.reactivex.internal.util.AppendOnlyLinkedArrayList<Object> q;
        while (true) {
            synchronized (this) {
                // The queue is detached under the lock and replayed outside it, so other threads
                // can keep queueing during the replay; the next pass picks up what they added.
                q = queue;
                if (q == null) {
                    // Emitting is cleared in the same locked step that finds no queue, so no
                    // signal can be queued without an emitter left to replay it.
                    emitting = false;
                    return;
                }
                queue = null;
            }
            q.forEachWhile(this);
        }
    }

    @Override
    public boolean test(Object obj) {
        // Predicate for forEachWhile: it delivers one stored signal to downstream and returns true
        // only for a terminal one, which ends the replay.
        return NotificationLite.acceptFull(obj, downstream);
    }

    // The subject's state is the wrapped subject's.
    @Override
    public boolean hasObservers() {
        return downstream.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return downstream.hasThrowable();
    }

    @Override
    public Throwable getThrowable() {
        return downstream.getThrowable();
    }

    @Override
    public boolean hasComplete() {
        return downstream.hasComplete();
    }
}
