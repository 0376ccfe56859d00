package common

import android.content.Context
import android.view.View
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import o.SnackbarHelper

// The error and message types of the sheets of common (FlowBottomSheetDialog).

typealias ErrorModel = o.ErrorResult
typealias ErrorViewHandler = o.ErrorHandler
typealias MessageBars = SnackbarHelper

/** Runs the stream's work on the given scheduler. */
fun <T> Observable<T>.runOn(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)

fun SnackbarHelper.showSuccess(context: Context?, view: View, title: String?, message: String?, isSuccess: Boolean) =
    show(context, view, title, message, isSuccess)

object AppSchedulers {
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
