/*
 * Stream subscriber that can also receive one value of a second type.
 */
package o;

import org.reactivestreams.Subscriber;

public interface ScheduledStreamObserver<T, S> extends Subscriber<T> {
    void onSingle(S s);
}
