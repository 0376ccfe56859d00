package lib

import io.reactivex.Scheduler
import o.IoScheduler

/** The scheduler that the SDK's gateway calls subscribe on. */
object BackgroundScheduler {
    @JvmStatic
    fun get(): Scheduler = IoScheduler.get()
}
