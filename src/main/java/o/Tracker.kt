package o

/** Runs a piece of tracking (an analytics event built from the work's outcome). */
object Tracker {
    @JvmStatic
    fun run(task: () -> Unit) {
        task()
    }
}
