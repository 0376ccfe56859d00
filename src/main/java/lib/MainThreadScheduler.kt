package lib

import io.reactivex.Scheduler
import o.MainScheduler

/** The scheduler that the SDK's results are observed on: the main thread. */
object MainThreadScheduler {
    @JvmStatic
    fun get(): Scheduler = MainScheduler.get()
}
