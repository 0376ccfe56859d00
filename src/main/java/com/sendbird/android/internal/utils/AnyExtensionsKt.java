/*
 * Runs a block while holding the monitor of the given object and returns the block's result, with
 * the lock released even if the block throws.
 */
package com.sendbird.android.internal.utils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnyExtensionsKt {
    public static final <T, R> R withSynchronized(T t, Function1<? super T, ? extends R> block) {
        R r;
        Intrinsics.checkNotNullParameter(t, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        synchronized (t) {
            r = block.invoke(t);
        }
        return r;
    }
}
