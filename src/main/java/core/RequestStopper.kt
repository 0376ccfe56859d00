package core

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The scheduler that the payment flows' requests run on: the I/O threads. */
object RequestStopper {
    @JvmStatic
    fun create(): Scheduler = Schedulers.io()
}
