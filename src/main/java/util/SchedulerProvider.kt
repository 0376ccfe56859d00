package util

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** The schedulers the web-view bridge delivers on. */
object SchedulerProvider {
    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
