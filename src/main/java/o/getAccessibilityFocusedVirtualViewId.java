package o;

import kotlin.jvm.functions.Function0;

/** Kotlin's no-argument function type. */
public interface getAccessibilityFocusedVirtualViewId<R> extends Function0<R> {
}
