package support

import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import lib.BackgroundScheduler
import lib.MainThreadScheduler

/** The SDK's schedulers, as the card page names them. */
object UiSchedulers {
    fun main(): Scheduler = MainThreadScheduler.get()
}

object WorkerSchedulers {
    fun io(): Scheduler = BackgroundScheduler.get()
}

/** A failed optional call (the OTP reading's settings): the page goes on without it. */
class ErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        android.util.Log.w("AlraLin", "Optional call failed", error)
    }
}
