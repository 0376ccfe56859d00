package o

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The scheduler that network and disk work subscribes on. */
object IoScheduler {
    @JvmStatic
    fun get(): Scheduler = Schedulers.io()
}
