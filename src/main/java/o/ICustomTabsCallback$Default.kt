package o

/** A value that is built only when it is needed (Arrow's Eval), as FoldThunk defers its fold. */
abstract class `ICustomTabsCallback$Default`<out A> : onMessageChannelReady<Any?, A> {
    private class Deferred<out A>(val thunk: () -> `ICustomTabsCallback$Default`<A>) :
        `ICustomTabsCallback$Default`<A>()

    companion object valueOf {
        /** Defers [thunk] until the value is read. */
        fun <A> InstrumentAction(thunk: () -> `ICustomTabsCallback$Default`<A>): `ICustomTabsCallback$Default`<A> =
            Deferred(thunk)
    }
}
