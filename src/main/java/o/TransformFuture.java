/*
 * Builds a future whose value is a function applied to another future's result. create adds the
 * transform as a listener on the input, so run executes on the given executor once the input
 * completes. run takes the input and function and clears them, then copies cancellation, failure
 * or the transformed value onto this future. afterDone passes cancellation to an input that is
 * still held and drops both references; subclasses supply doTransform and setResult.
 */
package o;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

abstract class TransformFuture<I, O, F, T> extends BaseFuture.Trusted<O> implements Runnable {
    /**
     * Stays non-null until run starts or this future completes; afterwards it is null.
     */
    ListenableFuture<? extends I> inputFuture;
    F function;

    static <I, O> ListenableFuture<O> create(ListenableFuture<I> input, Function<? super I, ? extends O> transformFunction, Executor executor) {
        TransformFuture transform = new Transform(input, transformFunction);
        input.addListener(transform, ExecutorUtils.rejectionPropagatingExecutor(executor, transform));
        return transform;
    }

    TransformFuture(ListenableFuture<? extends I> inputFuture, F function) {
        this.inputFuture = Preconditions.checkNotNull(inputFuture);
        this.function = Preconditions.checkNotNull(function);
    }

    /**
     * The non-short-circuit OR checks all three values; any one true means cancelled or already
     * run, so nothing happens.
     */
    @Override // java.lang.Runnable
    public final void run() {
        ListenableFuture<? extends I> future = this.inputFuture;
        F f = this.function;
        if (isCancelled() | (future == null) | (f == null)) {
            return;
        }
        // Clearing the input first makes a second run exit early, and keeps afterDone from
        // cancelling an input that has already finished.
        this.inputFuture = null;
        if (future.isCancelled()) {
            // A cancelled input is adopted through setFuture, so this future ends cancelled the
            // same way.
            setFuture((ListenableFuture) future);
            return;
        }
        I input;
        try {
            // getDone needs a finished input, and create schedules run only as the input's
            // listener.
            input = Futures.getDone(future);
        } catch (CancellationException e) {
            // Cancellation seen here cancels this future without interrupting.
            cancel(false);
            return;
        } catch (ExecutionException e) {
            // The ExecutionException is unwrapped so this future fails with the input's own cause.
            setException(e.getCause());
            return;
        } catch (RuntimeException e) {
            setException(e);
            return;
        } catch (Error e) {
            setException(e);
            return;
        }
        T result;
        try {
            // Any throwable from the function, even an Error, becomes this future's failure;
            // finally clears the function even if setException throws.
            result = doTransform(f, input);
        } catch (Throwable th) {
            try {
                setException(th);
            } finally {
                this.function = null;
            }
            return;
        }
        // Cleared before the result is published, so the completed future no longer holds the
        // function.
        this.function = null;
        setResult(result);
    }

    @Override // o.BaseFuture.Trusted
    protected final void afterDone() {
        // afterDone runs on every completion; the input is still held only if run never began, and
        // that reference is what goes to propagateCancellationTo.
        propagateCancellationTo(this.inputFuture);
        this.inputFuture = null;
        this.function = null;
    }

    /**
     * E.g. input "X" and function "F" give "inputFuture=[X], function=[F]"; once the function is
     * cleared, the input prefix plus the superclass text is returned, or null if that text is
     * null.
     */
    @Override // o.BaseFuture.Trusted
    protected String pendingToString() {
        String prefix;
        ListenableFuture<? extends I> future = this.inputFuture;
        F f = this.function;
        String superString = super.pendingToString();
        if (future != null) {
            String futureString = String.valueOf(future);
            prefix = new StringBuilder(futureString.length() + 16).append("inputFuture=[").append(futureString).append("], ").toString();
        } else {
            prefix = "";
        }
        if (f != null) {
            String functionString = String.valueOf(f);
            return new StringBuilder(prefix.length() + 11 + functionString.length()).append(prefix).append("function=[").append(functionString).append("]").toString();
        } else if (superString != null) {
            String prefixString = String.valueOf(prefix);
            String suffix = String.valueOf(superString);
            return suffix.length() != 0 ? prefixString.concat(suffix) : new String(prefixString);
        } else {
            return null;
        }
    }

    abstract T doTransform(F f, I input) throws Exception;

    abstract void setResult(T result);

    static final class Transform<I, O> extends TransformFuture<I, O, Function<? super I, ? extends O>, O> {
        Transform(ListenableFuture<? extends I> inputFuture, Function<? super I, ? extends O> transformFunction) {
            super(inputFuture, transformFunction);
        }

        @Override // o.TransformFuture
        O doTransform(Function<? super I, ? extends O> transformFunction, I input) throws Exception {
            // The plain transform applies the function directly and never blocks.
            return transformFunction.apply(input);
        }

        /**
         * Completes this future with the transformed value.
         */
        @Override // o.TransformFuture
        void setResult(O result) {
            set(result);
        }
    }
}
