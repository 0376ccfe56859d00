/*
 * Converts between Result values and the completion states that coroutines store. Failures become
 * CompletedExceptionally, with the stack trace recovered against the caller continuation when
 * debug recovery is on, and recoverWithFiltering maps such states back into Results. The class
 * also keeps one precomputed successful Result that wraps a sentinel marker, and callWith runs a
 * listener's block on an input.
 */
package o;

import runtime.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;
import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.internal.StackTraceRecoveryKt;

public final class ResultUtils {
    private static final Object result;

    static {
        Result.Companion companion = Result.Companion;
        // Built once at class load, so getResult hands out the same object on every call.
        result = Result.constructor_impl(SentinelValues.marker());
    }

    public static final Object getResult() {
        return result;
    }

    /**
     * Rejects a null listener with NullPointerException, then wraps the listener's block and the
     * input in a FunctionCall and returns the value of run().
     */
    public static final <T, R> R callWith(CallableFunction<T, R> listener, T input) {
        Intrinsics.checkNotNullParameter(listener, "<this>");
        return new FunctionCall<>(
                listener.getBlock(),
                input
        ).run();
    }

    /**
     * Bit 0 of i marks the callback as omitted, so i = 1 discards the passed onCancellation and
     * transforms with null.
     */
    public static Object transformDefault(Object obj, Function1 onCancellation, int i) {
        if ((i & 1) != 0) {
            onCancellation = null;
        }
        return transform(obj, onCancellation);
    }

    /**
     * A failure becomes a CompletedExceptionally. A success is wrapped with its callback, or returned
     * unchanged when there is no callback.
     */
    public static final <T> Object transform(Object obj, Function1<? super Throwable, Unit> onCancellation) {
        Throwable exceptionOrNull = Result.exceptionOrNull_impl(obj);
        if (exceptionOrNull == null) {
            if (onCancellation != null) {
                return new CompletedWithCancellation(obj, onCancellation);
            }
        } else {
            return new CompletedExceptionally(exceptionOrNull, false);
        }
        return obj;
    }

    /**
     * Like transform without a callback, except a failure's stack trace is first recovered when
     * recovery is enabled and task is a CoroutineStackFrame; a success is returned unchanged.
     */
    public static final <T> Object transformFailure(Object obj, Continuation<?> task) {
        Throwable exceptionOrNull = Result.exceptionOrNull_impl(obj);
        if (exceptionOrNull != null) {
            if (DebugKt.getRECOVER_STACK_TRACES()) {
                Continuation caller = (Continuation) task;
                if (caller instanceof CoroutineStackFrame) {
                    exceptionOrNull = StackTraceRecoveryKt.recoverStackTrace(exceptionOrNull, caller);
                }
            }
            return new CompletedExceptionally(exceptionOrNull, false);
        }
        return obj;
    }

    /**
     * Reverse of the transforms: a CompletedExceptionally becomes a failed Result, and anything else
     * becomes a successful Result.
     */
    public static final <T> Object recoverWithFiltering(Object obj, Continuation<? super T> caller) {
        if (obj instanceof CompletedExceptionally) {
            Result.InstrumentAction action = Result.Companion;
            Throwable th = ((CompletedExceptionally) obj).cause;
            if (DebugKt.getRECOVER_STACK_TRACES() && (caller instanceof CoroutineStackFrame)) {
                th = StackTraceRecoveryKt.recoverStackTrace(th, caller);
            }
            // createFailure wraps the throwable so the constructed Result reports failure instead
            // of holding the throwable as a value.
            return Result.constructor_impl(ResultKt.createFailure(th));
        }
        Result.InstrumentAction action2 = Result.Companion;
        return Result.constructor_impl(obj);
    }
}
