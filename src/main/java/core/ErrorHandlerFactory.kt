package core

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** The scheduler that the payment flows handle their requests' results and errors on: the main thread. */
object ErrorHandlerFactory {
    @JvmStatic
    fun create(): Scheduler = AndroidSchedulers.mainThread()
}
