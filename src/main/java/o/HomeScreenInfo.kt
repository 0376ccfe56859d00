package o

/** The home screen as analytics names it. */
object HomeScreenInfo {
    @JvmStatic
    fun getScreenName(): String = "Home"
}
