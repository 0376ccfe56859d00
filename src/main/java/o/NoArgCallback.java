package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A binding's click callback as a Kotlin click lambda (what the click adapters take). */
public interface NoArgCallback extends Function0<Unit> {
}
