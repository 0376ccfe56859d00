package o;

import runtime.Result;
import kotlin.jvm.internal.Intrinsics;

public final class ResultUtils {
    private static final Object result;

    static {
        Result.Companion companion = Result.Companion;
        // Built once in the static initializer, so getResult always returns this same instance.
        result = Result.constructor_impl(SentinelValues.marker());
    }

    public static final Object getResult() {
        return result;
    }

    public static final <T, R> R callWith(CallableFunction<T, R> listener, T input) {
        // Rejects a null listener.
        Intrinsics.checkNotNullParameter(listener, "<this>");
        return new FunctionCall<>(
                listener.getBlock(),
                input
        ).run();
    }

    /**
     * Bit 0 of i means the caller left onCancellation out, so it is forced to null.
     */
    public static Object transformDefault(Object obj, SingleArgFunction onCancellation, int i) {
        if ((i & 1) != 0) {
            onCancellation = null;
        }
        return transform(obj, onCancellation);
    }

    /**
     * A failure becomes a CompletedWithError. A success is wrapped with its callback, or returned
     * unchanged when there is no callback.
     */
    public static final <T> Object transform(Object obj, SingleArgFunction<? super Throwable, UnitType> onCancellation) {
        Throwable exceptionOrNull = Result.exceptionOrNull_impl(obj);
        if (exceptionOrNull == null) {
            if (onCancellation != null) {
                return new CompletedWithCallback(obj, onCancellation);
            }
        } else {
            return new CompletedWithError(exceptionOrNull, false, 2);
        }
        return obj;
    }

    public static final <T> Object transformFailure(Object obj, CancellableTask<?> task) {
        Throwable exceptionOrNull = Result.exceptionOrNull_impl(obj);
        if (exceptionOrNull != null) {
            // Stack recovery happens only when the debug setting is on and the task can supply
            // stack frames.
            if (DebugSettings.recoverStackTraces()) {
                Resumable caller = (Resumable) task;
                if (caller instanceof StackFrameSource) {
                    exceptionOrNull = StackTraceRecovery.recoverStackTrace(exceptionOrNull, (StackFrameSource) caller);
                }
            }
            return new CompletedWithError(exceptionOrNull, false, 2);
        }
        return obj;
    }

    /**
     * Reverse of the transforms: a CompletedWithError becomes a failed Result, and anything else
     * becomes a successful Result.
     */
    public static final <T> Object recoverWithFiltering(Object obj, Resumable<? super T> caller) {
        if (obj instanceof CompletedWithError) {
            Result.InstrumentAction action = Result.Companion;
            Throwable th = ((CompletedWithError) obj).cause;
            if (DebugSettings.recoverStackTraces() && (caller instanceof StackFrameSource)) {
                th = StackTraceRecovery.recoverStackTrace(th, (StackFrameSource) caller);
            }
            return Result.constructor_impl(ResultFailures.createFailure(th));
        }
        Result.InstrumentAction action2 = Result.Companion;
        return Result.constructor_impl(obj);
    }
}
