package o

/** A value that is built only when it is needed (Arrow's Eval), as FoldThunk defers its fold. */
abstract class Eval<out A> : Kind<Any?, A> {
    /** The value; a deferred one runs its thunk on each read. */
    abstract fun value(): A

    private class Now<out A>(private val now: A) : Eval<A>() {
        override fun value(): A = now
    }

    private class Deferred<out A>(val thunk: () -> Eval<A>) :
        Eval<A>() {
        override fun value(): A = thunk().value()
    }

    /** map: f applied to the value when it is read (o.KindOps). */
    fun <B> values(f: (A) -> B): Eval<B> = Deferred { Now(f(value())) }

    /** ap: the function that ff holds applied to the value when it is read (o.KindOps). */
    @Suppress("UNCHECKED_CAST")
    fun <B> valueOf(ff: Kind<Any?, (A) -> B>): Eval<B> =
        Deferred { Now((ff as Eval<(A) -> B>).value()(value())) }

    companion object valueOf {
        /** The companion as o.KindOps names it. */
        @JvmField
        val InstrumentAction: valueOf = this

        /** Defers [thunk] until the value is read. */
        fun <A> InstrumentAction(thunk: () -> Eval<A>): Eval<A> =
            Deferred(thunk)

        /** A value that is there now (o.KindOps' pure). */
        fun <A> InstrumentAction(value: A): Eval<A> = Now(value)
    }
}
