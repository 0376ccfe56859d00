/*
 * Starts coroutine bodies directly on the calling thread. The four start overloads call the block
 * with a debug-probed continuation, then resume it with the block's immediate value, or with a
 * failure if the block throws. When the block suspends, resuming is left to the block.
 * startInContext also installs the completion's thread context for the duration of the call. The
 * two startOrReturn variants run a block against a ScopeCoroutine and return its value directly,
 * or COROUTINE_SUSPENDED while the block or its children still run, throwing the failure
 * otherwise.
 */
package o;

import runtime.Result;

import kotlinx.coroutines.TimeoutCancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.StackTraceRecoveryKt;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class ZoomControlsBindingAdapter {
    public static final <T> void startCoroutine(Function1<? super Continuation<? super T>, ? extends Object> block,
            Continuation<? super T> completion) {
        // The block receives probe, not completion, and every result goes through probe, so a
        // debug agent tracking the coroutine sees each resumption.
        Continuation probe = DebugProbesKt.probeCoroutineCreated(completion);
        Object result;
        try {
            // A failed arity check throws inside this try as well, so it is delivered as a failure
            // rather than thrown to the caller.
            result = ((Function1) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 1)).invoke(probe);
        } catch (Throwable e) {
            // Resumes with a Result built from e by PopupMenuCompat.failure and returns at once,
            // so probe is resumed only once.
            probe.resumeWith(Result.constructor_impl(PopupMenuCompat.failure(e)));
            return;
        }
        // COROUTINE_SUSPENDED means the block will resume the continuation itself later; resuming
        // here as well would resume it twice.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            probe.resumeWith(Result.constructor_impl(result));
        }
    }

    /**
     * Same flow as the one-argument form, with receiver passed as the block's first argument.
     */
    public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block,
            R receiver, Continuation<? super T> completion) {
        Continuation probe = DebugProbesKt.probeCoroutineCreated(completion);
        Object result;
        try {
            result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, probe);
        } catch (Throwable e) {
            probe.resumeWith(Result.constructor_impl(PopupMenuCompat.failure(e)));
            return;
        }
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            probe.resumeWith(Result.constructor_impl(result));
        }
    }

    public static final <T> void startInContext(Function1<? super Continuation<? super T>, ? extends Object> block,
            Continuation<? super T> completion) {
        Continuation probe = DebugProbesKt.probeCoroutineCreated(completion);
        Object result;
        try {
            CoroutineContext context = completion.getContext();
            // Installs the context's thread-local elements on this thread and keeps the previous
            // state for restoring.
            Object previousState = ThreadContextKt.updateThreadContext(context, null);
            try {
                result = ((Function1) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 1)).invoke(probe);
            } finally {
                // Restored in finally, so the thread's state is back before a failure reaches the
                // catch below.
                ThreadContextKt.restoreThreadContext(context, previousState);
            }
        } catch (Throwable e) {
            probe.resumeWith(Result.constructor_impl(PopupMenuCompat.failure(e)));
            return;
        }
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            probe.resumeWith(Result.constructor_impl(result));
        }
    }

    public static final <R, T> void startInContext(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block,
            R receiver, Continuation<? super T> completion) {
        Continuation probe = DebugProbesKt.probeCoroutineCreated(completion);
        Object result;
        try {
            CoroutineContext context = completion.getContext();
            Object previousState = ThreadContextKt.updateThreadContext(context, null);
            try {
                result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, probe);
            } finally {
                ThreadContextKt.restoreThreadContext(context, previousState);
            }
        } catch (Throwable e) {
            probe.resumeWith(Result.constructor_impl(PopupMenuCompat.failure(e)));
            return;
        }
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            probe.resumeWith(Result.constructor_impl(result));
        }
    }

    public static final <T, R> Object startOrReturn(ScopeCoroutine<? super T> task, R receiver,
            Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        try {
            Object result;
            try {
                result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2))
                        .invoke(receiver, (Continuation) task);
            } catch (Throwable e) {
                // A throwing block is turned into a completion state, so it goes through the same
                // completion path as a normal value.
                result = new CompletedExceptionally(e, false);
            }
            Object outcome;
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                outcome = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            } else {
                // COMPLETING_WAITING_CHILDREN means children are still running, so the caller sees
                // a suspension and the task finishes through its uCont later.
                Object state = task.makeCompletingOnce$kotlinx_coroutines_core(result);
                if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                    outcome = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                } else {
                    if (state instanceof CompletedExceptionally) {
                        Throwable cause = ((CompletedExceptionally) state).cause;
                        Continuation<? super T> completion = task.uCont;
                        // Stack traces are recovered only when recovery is enabled and uCont can
                        // supply frames.
                        throw DebugKt.getRECOVER_STACK_TRACES() && completion instanceof CoroutineStackFrame
                                ? StackTraceRecoveryKt.recoverStackTrace(cause, completion) : cause;
                    }
                    // Unwraps the internal completion state into the plain value given to the
                    // caller.
                    outcome = JobSupportKt.unboxState(state);
                }
            }
            return outcome;
        } catch (Throwable thrown) {
            // The same throwable is rethrown unchanged; rethrow only hides it from
            // checked-exception rules.
            throw rethrow(thrown);
        }
    }

    public static final <T, R> Object startOrReturnIgnoringTimeout(ScopeCoroutine<? super T> task, R receiver,
            Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        try {
            Object result;
            try {
                result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2))
                        .invoke(receiver, (Continuation) task);
            } catch (Throwable e) {
                result = new CompletedExceptionally(e, false);
            }
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            } else {
                Object state = task.makeCompletingOnce$kotlinx_coroutines_core(result);
                if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                    result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                } else if (state instanceof CompletedExceptionally) {
                    CompletedExceptionally failed = (CompletedExceptionally) state;
                    Throwable cause = failed.cause;
                    // A timeout raised by this task itself is only rethrown if the block failed too
                    if (!(cause instanceof TimeoutCancellationException)
                            || ((TimeoutCancellationException) cause).coroutine != task) {
                        Throwable failure = failed.cause;
                        Continuation<? super T> completion = task.uCont;
                        throw DebugKt.getRECOVER_STACK_TRACES() && completion instanceof CoroutineStackFrame
                                ? StackTraceRecoveryKt.recoverStackTrace(failure, completion) : failure;
                    }
                    // Reached only for this task's own timeout. If the block threw, the block's
                    // exception is thrown instead of the timeout; otherwise the block's raw return
                    // value is returned, so a block returning 5 whose own timeout fired yields 5.
                    if (result instanceof CompletedExceptionally) {
                        Throwable failure = ((CompletedExceptionally) result).cause;
                        Continuation<? super T> completion = task.uCont;
                        throw DebugKt.getRECOVER_STACK_TRACES() && completion instanceof CoroutineStackFrame
                                ? StackTraceRecoveryKt.recoverStackTrace(failure, completion) : failure;
                    }
                } else {
                    // Normal completion unwraps the task's final state, as in startOrReturn.
                    result = JobSupportKt.unboxState(state);
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original object is thrown and the method never
        // returns normally; callers write throw rethrow(...) only so the compiler sees the branch
        // end.
        throw (T) thrown;
    }
}
