/*
 * getOrElse runs the default lambda only for a postMessage option, and values builds the other
 * case from a value.
 */
@file:JvmName("OptionExtensions")

package o

inline fun <T> ArrowOption<out T>.getOrElse(default: () -> T): T = when (this) {
    is postMessage -> default()
    is `ICustomTabsService$Stub$Proxy` -> ArrowIdentity.values(InstrumentAction())
}

fun <A> values(value: A): ArrowOption<A> = `ICustomTabsService$Stub$Proxy`(value)
