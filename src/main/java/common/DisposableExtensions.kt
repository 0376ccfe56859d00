package common

import io.reactivex.disposables.Disposable

/** Disposes the subscription unless it is already disposed. */
fun Disposable.disposeSafely() {
    if (!isDisposed) dispose()
}
