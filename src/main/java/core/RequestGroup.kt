package core

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** The requests of one payment flow: each started one is kept until the flow cancels them all. */
class RequestGroup {
    private val disposables = CompositeDisposable()

    fun start(request: Disposable) {
        disposables.add(request)
    }

    fun cancel() = disposables.clear()
}
