package o

import com.alralin.commons.wallets.WalletDetails
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** The wallet onboarding's OTP step, as its host is told: closed, busy (with a message) or the wallet linked. */
sealed class Ignored {
    object Dismiss : Ignored()
    data class Loading(val show: Boolean, val message: String? = null) : Ignored()
    data class WalletLinked(val details: WalletDetails) : Ignored()
}

/** A screen's subscriptions (RxJava's CompositeDisposable): `$values(d)` adds one, `$values()` clears them. */
class hasSpans : Disposable {
    private val disposables = CompositeDisposable()

    fun `$values`(disposable: Disposable): Boolean = disposables.add(disposable)

    fun `$values`() = disposables.clear()

    override fun dispose() = disposables.dispose()

    override fun isDisposed(): Boolean = disposables.isDisposed
}
