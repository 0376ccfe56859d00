package o;

import kotlin.jvm.functions.Function0;

/** A click wrapper as a Kotlin no-argument function (o.ItemSummaryBinding's ActionListenerImpl). */
public interface NoArgFunction extends Function0 {
}
