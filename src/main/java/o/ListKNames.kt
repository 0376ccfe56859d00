package o

/** Arrow's ListK: a list wrapped as one value, read as the list itself (what o/ListKExtensions.kt's k() makes), a kind that o/Folding.kt folds. */
data class requestPostMessageChannel<out A>(private val list: List<A>) : List<A> by list, Kind<Any?, A>
