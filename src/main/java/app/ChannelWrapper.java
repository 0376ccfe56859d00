/*
 * Coroutine that is also a channel: asChannel returns this coroutine, while sending, receiving,
 * closing and iteration go straight to the wrapped channel. Cancellation is the one path that
 * touches both sides. The wrapped channel is cancelled first, then this coroutine's own job, using
 * the same CancellationException.
 */
package app;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobCancellationException;
import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine that forwards every channel operation to a wrapped channel.
 */
public class ChannelWrapper<E> extends BaseCoroutine<EmptyResult> implements MessageChannel<E> {
    private final MessageChannel<E> delegate;

    public ChannelWrapper(CoroutineContext context, MessageChannel<E> channel, boolean attachParent, boolean active) {
        super(context, attachParent, active);
        this.delegate = channel;
    }

    protected final MessageChannel<E> getDelegate() {
        return this.delegate;
    }

    public final MessageChannel<E> asChannel() {
        return this;
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // If already cancelled, return so that neither the wrapped channel nor the coroutine is
        // cancelled a second time.
        if (isCancelled()) {
            return;
        }
        if (cancellationException == null) {
            // A null cause is replaced by a JobCancellationException that carries the job's
            // default cancellation message and this job, so cancelInternal always gets a non-null
            // cause from this method.
            cancellationException = new JobCancellationException(JobCore.defaultCancellationMessage((JobCore) this), null, (CancellableJob) this);
        }
        cancelInternal((Throwable) cancellationException);
    }

    @Override
    public void cancelInternal(Throwable cause) {
        // Turns the cause into a CancellationException so one exception object is handed to both
        // the wrapped channel and this coroutine.
        CancellationException exception = JobCore.toCancellationException((JobCore) this, cause, null, 1, null);
        this.delegate.cancel(exception);
        // This runs after the wrapped channel is cancelled, so the coroutine's own cancellation
        // comes second.
        cancelCoroutine((Throwable) exception);
    }

    @Override
    public ReceiveClause<E> onReceive() {
        return this.delegate.onReceive();
    }

    @Override
    public void invokeOnClose(Callback<? super Throwable, EmptyResult> handler) {
        this.delegate.invokeOnClose(handler);
    }

    @Override
    public boolean close(Throwable cause) {
        return this.delegate.close(cause);
    }

    @Override
    public Object tryReceive() {
        return this.delegate.tryReceive();
    }

    @Override
    public Object receiveCatching(SuspendCallback<? super ReceiveResult<? extends E>> callback) {
        Object result = this.delegate.receiveCatching(callback);
        // SuspendMarkers.afterSuspend runs once the wrapped channel's receiveCatching has
        // returned, before its result is passed back unchanged.
        SuspendMarkers.afterSuspend();
        return result;
    }

    @Override
    public Object send(E element, SuspendCallback<? super EmptyResult> callback) {
        return this.delegate.send(element, callback);
    }

    @Override
    public ChannelIterator<E> iterator() {
        return this.delegate.iterator();
    }

    @Override
    public boolean isClosedForSend() {
        return this.delegate.isClosedForSend();
    }

    @Override
    public ReceiveClause<ReceiveResult<E>> onReceiveCatching() {
        return this.delegate.onReceiveCatching();
    }

    @Override
    public Object trySend(E element) {
        return this.delegate.trySend(element);
    }
}
