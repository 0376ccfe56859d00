package o

/**
 * Arrow's Option (a value, or none):
 * `ICustomTabsService$Stub$Proxy` holds a value, postMessage holds none.
 */
sealed class ArrowOption<out A> : Kind<Any?, A> {

    /** map: f applied to a present value; none stays none. */
    fun <B> `$values`(f: (A) -> B): ArrowOption<B> = when (this) {
        is postMessage -> postMessage
        is `ICustomTabsService$Stub$Proxy` -> `ICustomTabsService$Stub$Proxy`(f(InstrumentAction()))
    }

    /** ap: the function in ff applied to the value; none when either is none. */
    @Suppress("UNCHECKED_CAST")
    fun <B> Instrument(ff: Kind<Any?, (A) -> B>): ArrowOption<B> =
        when (val functions = ff as ArrowOption<(A) -> B>) {
            is postMessage -> postMessage
            is `ICustomTabsService$Stub$Proxy` -> `$values`(functions.InstrumentAction())
        }

    companion object valueOf {
        /** The companion as o.ApplicativeSupport names it. */
        @JvmField
        val `$values`: valueOf = this

        /** just: a present value. */
        fun <A> `$values`(a: A): ArrowOption<A> = `ICustomTabsService$Stub$Proxy`(a)
    }
}

/** No value. */
object postMessage : ArrowOption<Nothing>()

/** A present value. */
class `ICustomTabsService$Stub$Proxy`<out A>(private val value: A) : ArrowOption<A>() {
    fun InstrumentAction(): A = value
}
