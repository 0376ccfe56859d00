package o;

import kotlin.jvm.functions.Function0;

/** Kotlin's no-argument function type under the name o.convertResultToString gives it. */
public interface getAccessibilityFocusedVirtualViewId<R> extends Function0<R> {
}
