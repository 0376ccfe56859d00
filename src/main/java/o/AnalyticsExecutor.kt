package o

import java.util.concurrent.Executors

/** Runs analytics work off the caller's thread, one task after the other, in the order given. */
object AnalyticsExecutor {
    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "analytics").apply { isDaemon = true }
    }

    @JvmStatic
    fun execute(task: () -> Unit) {
        executor.execute {
            try {
                task()
            } catch (e: Exception) {
                android.util.Log.e("AnalyticsExecutor", "analytics task failed", e)
            }
        }
    }
}
