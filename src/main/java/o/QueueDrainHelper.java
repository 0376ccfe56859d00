/*
 * Emits the values a subscriber still has queued once its source completes, at the pace of its
 * requests, then calls onComplete. Requests and the completed flag share one AtomicLong, so
 * whichever arrives last, a request or completion, runs the drain loop.
 */
package o;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.queue.SpscArrayQueue;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.util.BackpressureHelper;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

// The sign bit of the requested counter flags the completed state; the other bits hold the outstanding request count.
public final class QueueDrainHelper {
    /**
     * A negative prefetch gives an unbounded linked queue growing in chunks of -prefetch;
     * otherwise it gives an array of prefetch slots.
     */
    public static <T> SimplePlainQueue<T> create(int prefetch) {
        return prefetch < 0 ? new SpscLinkedArrayQueue<>(-prefetch) : new SpscArrayQueue<>(prefetch);
    }

    public static void request(StreamSubscription s, int prefetch) {
        long prefetchStep;
        if (prefetch < 0) {
            prefetchStep = Long.MAX_VALUE;
        } else {
            prefetchStep = prefetch;
        }
        s.request(prefetchStep);
    }

    public static <T> boolean addRequested(long prefetchStep, FlowableSubscriber<? super T> s, Queue<T> queue, AtomicLong requested, BooleanSupplier cancelled) {
        long r;
        // Adds the step, capped at Long.MAX_VALUE, while keeping the completed flag.
        do {
            r = requested.get();
        } while (!requested.compareAndSet(r, BackpressureHelper.addCap(r & Long.MAX_VALUE, prefetchStep) | (r & Long.MIN_VALUE)));
        // Only a counter that was completed with nothing outstanding starts draining here. For
        // example, MIN_VALUE plus a step of 3 emits up to 3 values.
        if (r != Long.MIN_VALUE) {
            return false;
        }
        drainLoop(prefetchStep | Long.MIN_VALUE, s, queue, requested, cancelled);
        return true;
    }

    static boolean isCancelled(BooleanSupplier cancelled) {
        try {
            return cancelled.getAsBoolean();
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            // A throwing supplier counts as cancelled, and fatal errors are rethrown first.
            return true;
        }
    }

    static <T> boolean drainLoop(long r, FlowableSubscriber<? super T> s, Queue<T> queue, AtomicLong requested, BooleanSupplier cancelled) {
        // e counts emissions and carries r's flag, so e == r means everything requested has been
        // sent.
        long e = r & Long.MIN_VALUE;
        while (true) {
            if (e != r) {
                if (isCancelled(cancelled)) {
                    return true;
                }
                T v = queue.poll();
                if (v == null) {
                    s.onComplete();
                    return true;
                }
                s.onNext(v);
                e++;
            } else {
                if (isCancelled(cancelled)) {
                    return true;
                }
                if (queue.isEmpty()) {
                    s.onComplete();
                    return true;
                }
                r = requested.get();
                if (r == e) {
                    // With no new requests, the emitted count is taken off; if nothing remains,
                    // the loop stops and leaves the rest to a later request.
                    r = requested.addAndGet(-(e & Long.MAX_VALUE));
                    if ((9223372036854775807L & r) == 0) {
                        return false;
                    }
                    e = r & Long.MIN_VALUE;
                }
            }
        }
    }

    public static <T> void drain(FlowableSubscriber<? super T> s, Queue<T> queue, AtomicLong requested, BooleanSupplier cancelled) {
        if (queue.isEmpty()) {
            s.onComplete();
        } else if (!drainLoop(requested.get(), s, queue, requested, cancelled)) {
            while (true) {
                long r2 = requested.get();
                if ((Long.MIN_VALUE & r2) == 0) {
                    long u = r2 | Long.MIN_VALUE;
                    if (requested.compareAndSet(r2, u)) {
                        // The flag is set either way. With requests outstanding the drain runs
                        // now; otherwise the next addRequested starts it.
                        if (r2 != 0) {
                            drainLoop(u, s, queue, requested, cancelled);
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }
}
