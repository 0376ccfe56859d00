package payments

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import io.reactivex.Observable
import lib.BackgroundScheduler
import lib.MainThreadScheduler

/** Runs a gateway call off the main thread and hands the listener Loading, then Complete or Error, on it. */
internal fun <T : Any> Observable<T>.deliverTo(listener: ResponseListener<T>) {
    listener.onEvent(Response.Loading)
    subscribeOn(BackgroundScheduler.get())
        .observeOn(MainThreadScheduler.get())
        .subscribe({ listener.onEvent(Response.Complete(it)) }, { listener.onEvent(Response.Error(it)) })
}
