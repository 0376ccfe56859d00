package o

/** What a screen's performance events carry: the load instance, where the user came from, and the screen. */
data class PerformanceParams(
    val componentId: String,
    val source: String,
    val currentScreenName: String
)
