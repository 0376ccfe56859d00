package shared

/** The app-wide objects that the React bridge reaches. */
class AppGraph private constructor() {
    private val tracker = EventTracker()

    fun tracker(): EventTracker = tracker

    companion object {
        private val instance = AppGraph()

        @JvmStatic
        fun getInstance(): AppGraph = instance
    }
}
