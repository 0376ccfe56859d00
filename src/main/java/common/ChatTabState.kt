package common

/** Whether JS's chat tab is the one in front. */
object ChatTabState {
    @Volatile
    var isInFocus: Boolean = false
        private set

    @JvmStatic
    fun setTabFocus(inFocus: Boolean) {
        isInFocus = inFocus
    }
}
