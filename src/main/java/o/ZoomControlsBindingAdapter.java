package o;

import runtime.Result;

import kotlinx.coroutines.TimeoutCancellationException;
import kotlin.coroutines.CoroutineContext;

/**
 * Starts suspend blocks on the calling thread and routes their outcome to a completion.
 */
public final class ZoomControlsBindingAdapter {
    public static final <T> void startCoroutine(SuspendBlock<? super Completion<? super T>, ? extends Object> block,
            Completion<? super T> completion) {
        // The block is given the probe, not the raw completion, and every result goes through the
        // probe.
        Completion probe = CompletionProbe.attach(completion);
        Object result;
        try {
            result = ((SuspendBlock) FunctionArity.check(block, 1)).invoke(probe);
        } catch (Throwable e) {
            probe.resumeWith(Result.constructor_impl(PopupMenuCompat.failure(e)));
            return;
        }
        // The suspend marker means the block will resume the probe itself later. Any other value
        // is its immediate result.
        if (result != SuspendMarker.get()) {
            probe.resumeWith(Result.constructor_impl(result));
        }
    }

    public static final <R, T> void startCoroutine(SuspendBlockWithReceiver<? super R, ? super Completion<? super T>, ? extends Object> block,
            R receiver, Completion<? super T> completion) {
        Completion probe = CompletionProbe.attach(completion);
        Object result;
        try {
            result = ((SuspendBlockWithReceiver) FunctionArity.check(block, 2)).invoke(receiver, probe);
        } catch (Throwable e) {
            probe.resumeWith(Result.constructor_impl(PopupMenuCompat.failure(e)));
            return;
        }
        if (result != SuspendMarker.get()) {
            probe.resumeWith(Result.constructor_impl(result));
        }
    }

    /**
     * Like startCoroutine, but the context is updated around the call. It is restored in finally
     * even when the block throws. Failures from update also go to the probe.
     */
    public static final <T> void startInContext(SuspendBlock<? super Completion<? super T>, ? extends Object> block,
            Completion<? super T> completion) {
        Completion probe = CompletionProbe.attach(completion);
        Object result;
        try {
            CoroutineContext context = completion.getContext();
            Object previousState = ViewGroupBindingAdapter.update(context, null);
            try {
                result = ((SuspendBlock) FunctionArity.check(block, 1)).invoke(probe);
            } finally {
                ViewGroupBindingAdapter.restore(context, previousState);
            }
        } catch (Throwable e) {
            probe.resumeWith(Result.constructor_impl(PopupMenuCompat.failure(e)));
            return;
        }
        if (result != SuspendMarker.get()) {
            probe.resumeWith(Result.constructor_impl(result));
        }
    }

    public static final <R, T> void startInContext(SuspendBlockWithReceiver<? super R, ? super Completion<? super T>, ? extends Object> block,
            R receiver, Completion<? super T> completion) {
        Completion probe = CompletionProbe.attach(completion);
        Object result;
        try {
            CoroutineContext context = completion.getContext();
            Object previousState = ViewGroupBindingAdapter.update(context, null);
            try {
                result = ((SuspendBlockWithReceiver) FunctionArity.check(block, 2)).invoke(receiver, probe);
            } finally {
                ViewGroupBindingAdapter.restore(context, previousState);
            }
        } catch (Throwable e) {
            probe.resumeWith(Result.constructor_impl(PopupMenuCompat.failure(e)));
            return;
        }
        if (result != SuspendMarker.get()) {
            probe.resumeWith(Result.constructor_impl(result));
        }
    }

    /**
     * Returns the block's value or the suspend marker directly. Block failures are recorded
     * through completeOnce rather than thrown at once.
     */
    public static final <T, R> Object startOrReturn(ScopedTask<? super T> task, R receiver,
            SuspendBlockWithReceiver<? super R, ? super Completion<? super T>, ? extends Object> block) {
        try {
            Object result;
            try {
                result = ((SuspendBlockWithReceiver) FunctionArity.check(block, 2))
                        .invoke(receiver, (Completion) task);
            } catch (Throwable e) {
                result = new FailedResult(e, false, 2);
            }
            Object outcome;
            if (result == SuspendMarker.get()) {
                outcome = SuspendMarker.get();
            } else {
                Object state = task.completeOnce(result);
                // While children are still running, the caller gets the suspend marker.
                if (state == JobStates.waitingChildren) {
                    outcome = SuspendMarker.get();
                } else {
                    if (state instanceof FailedResult) {
                        Throwable cause = ((FailedResult) state).cause;
                        Completion<? super T> completion = task.completion;
                        // When recovery is enabled and the completion is a stack frame, the cause
                        // is rethrown with recovered stack frames. Otherwise it is thrown as is.
                        throw StackTraces.isRecoveryEnabled() && completion instanceof StackFrame
                                ? StackTraceRecovery.recover(cause, (StackFrame) completion) : cause;
                    }
                    outcome = JobStates.unbox(state);
                }
            }
            return outcome;
        } catch (Throwable thrown) {
            // Lets checked throwables pass through the declared signature.
            throw rethrow(thrown);
        }
    }

    /**
     * Like startOrReturn, but a timeout belonging to this task is swallowed unless the block's own
     * result was a failure.
     */
    public static final <T, R> Object startOrReturnIgnoringTimeout(ScopedTask<? super T> task, R receiver,
            SuspendBlockWithReceiver<? super R, ? super Completion<? super T>, ? extends Object> block) {
        try {
            Object result;
            try {
                result = ((SuspendBlockWithReceiver) FunctionArity.check(block, 2))
                        .invoke(receiver, (Completion) task);
            } catch (Throwable e) {
                result = new FailedResult(e, false, 2);
            }
            if (result == SuspendMarker.get()) {
                result = SuspendMarker.get();
            } else {
                Object state = task.completeOnce(result);
                if (state == JobStates.waitingChildren) {
                    result = SuspendMarker.get();
                } else if (state instanceof FailedResult) {
                    FailedResult failed = (FailedResult) state;
                    Throwable cause = failed.cause;
                    // A timeout raised by this task itself is only rethrown if the block failed too
                    if (!(cause instanceof TimeoutCancellationException)
                            || ((TimeoutCancellationException) cause).coroutine != task) {
                        Throwable failure = failed.cause;
                        Completion<? super T> completion = task.completion;
                        throw StackTraces.isRecoveryEnabled() && completion instanceof StackFrame
                                ? StackTraceRecovery.recover(failure, (StackFrame) completion) : failure;
                    }
                    // In that case the block's own cause is thrown instead of the timeout.
                    if (result instanceof FailedResult) {
                        Throwable failure = ((FailedResult) result).cause;
                        Completion<? super T> completion = task.completion;
                        throw StackTraces.isRecoveryEnabled() && completion instanceof StackFrame
                                ? StackTraceRecovery.recover(failure, (StackFrame) completion) : failure;
                    }
                } else {
                    result = JobStates.unbox(state);
                }
            }
            // For a swallowed own timeout, this is the block's value as returned, not an unboxed
            // state.
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable propagates unchanged and no ClassCastException
        // occurs.
        throw (T) thrown;
    }
}
