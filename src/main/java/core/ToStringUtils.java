/*
 * Helpers that name objects in debug text: a hexadecimal identity hash, a simple class name, and a
 * continuation description that does not throw when the continuation's toString throws.
 */
package core;

import runtime.Result;

public final class ToStringUtils {

    public static final String identityHash(Object obj) {
        // The identity hash is printed in hex, so a hash of 255 becomes "ff".
        return Integer.toHexString(System.identityHashCode(obj));
    }


    /**
     * A DispatchedContinuation is printed with its own toString. Any other continuation is tried
     * as toString plus '@' and its identity hash, and if toString throws, the class name takes its
     * place.
     */
    public static final String safeToString(kotlin.coroutines.Continuation<?> continuation) {
        if (continuation instanceof kotlinx.coroutines.internal.DispatchedContinuation)
            return continuation.toString();
        Object object;
        try {
            Result.Companion companion = Result.Companion;
            object = Result.constructor_impl(String.valueOf(continuation) + '@' + identityHash(continuation));
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            object = Result.constructor_impl(runtime.ResultFactory.createFailure(throwable));
        }

        // A stored failure means toString threw, so the class name is used; otherwise the built
        // string is returned.
        return Result.exceptionOrNull_impl(object) == null ? (String) object : continuation.getClass().getName() + '@' + identityHash(continuation);
    }


    public static final String simpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }
}
