package o

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** The payment flows' set of running requests (RxJava's CompositeDisposable, which is final). */
class DisposableBag : Disposable {
    private val disposables = CompositeDisposable()

    fun add(disposable: Disposable): Boolean = disposables.add(disposable)

    fun clear() = disposables.clear()

    override fun dispose() = disposables.dispose()

    override fun isDisposed(): Boolean = disposables.isDisposed
}
