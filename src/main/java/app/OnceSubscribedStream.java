/*
 * Wraps an EventSubject as an Observable and records in one atomic flag whether the stream has
 * been subscribed to or claimed.
 */
package app;

import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.Observable;

public final class OnceSubscribedStream<T> extends Observable<T> {
    final AtomicBoolean subscribed;
    public final EventSubject<T> source;

    public OnceSubscribedStream(EventSubject<T> source) {
        this.source = source;
        this.subscribed = new AtomicBoolean();
    }

    @Override
    protected final void subscribeActual(io.reactivex.Observer<? super T> observer) {
        this.source.subscribe(observer);
        // The flag is set but never checked here, so further subscriptions still go through to the
        // source.
        this.subscribed.set(true);
    }

    public final boolean tryClaim() {
        // Gives true to at most one caller. The plain get returns early once the flag is set, and
        // among racing callers only one wins the compareAndSet. Because a subscription also sets
        // the flag, claims made after one fail.
        return !this.subscribed.get() && this.subscribed.compareAndSet(false, true);
    }
}
