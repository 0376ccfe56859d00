/*
 * Runs the Callable once for each subscriber and delivers its value as a single item followed by
 * completion. It signals an error if the call throws or returns null. It also implements Callable,
 * so callers can read the checked value directly.
 */
package o

import io.reactivex.internal.observers.DeferredScalarDisposable
import java.util.concurrent.Callable
import io.reactivex.Observer
import io.reactivex.Observable

/**
 * Emits the single non-null value returned by a [Callable].
 */
class CallableObservable<T : Any>(private val callable: Callable<T>) : Observable<T>(), Callable<T> {
    override fun call(): T =
        common.Preconditions.checkNotNull(callable.call(), "The callable returned a null value")

    override fun subscribeActual(observer: Observer<in T>) {
        val disposable = DeferredScalarDisposable<T>(observer)
        observer.onSubscribe(disposable)
        // An observer that disposed during onSubscribe never triggers the callable.
        if (disposable.isDisposed) return
        val value: T
        try {
            value = common.Preconditions.checkNotNull(callable.call(), "Callable returned null")
        } catch (throwable: Throwable) {
            FatalErrors.throwIfFatal(throwable)
            when {
                !disposable.isDisposed -> observer.onError(throwable)
                else -> ErrorHooks.onError(throwable)
            }
            return
        }
        disposable.complete(value)
    }
}
