package o;

import kotlin.Result;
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
}
