/*
 * Holds one shared instance of each app-wide object, made once when the class loads; every getter
 * hands back that same instance, so all callers share its state.
 */
package shared

/** The app-wide objects that the React bridge reaches. */
class AppGraph private constructor() {
    private val tracker = EventTracker()

    private val appState = AppRuntimeState()
    private val pipSettings = PipSettings()
    private val matchService = MatchService()

    fun tracker(): EventTracker = tracker

    fun appState(): AppRuntimeState = appState

    fun getPipSettings(): PipSettings = pipSettings

    fun matchService(): MatchService = matchService

    companion object {
        private val instance = AppGraph()

        @JvmStatic
        fun getInstance(): AppGraph = instance
    }
}
