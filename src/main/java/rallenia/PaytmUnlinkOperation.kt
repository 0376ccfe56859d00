/*
 * Unlinks the Paytm wallet through WalletApi, running the request on the worker scheduler and
 * delivering results on the main scheduler. When the request is subscribed to, UnlinkStartConsumer
 * calls onUnlinkStarted, which emits Loading and logs WalletDelinkStart. When the request ends,
 * one of two handlers runs. On success, WalletDelinkStatus is logged with Success true and the
 * listener gets Complete with the backend message. On failure, the same event is logged with false
 * and the listener gets Error. All three analytics events reuse one lazily decoded auth model.
 */
package rallenia

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.UnlinkWalletMutation
import o.DisposableBag

/**
 *  Unlinks the Paytm wallet and emits the progress and the [UnlinkResult] to the
 * listener passed to [unlink]. Start and outcome are reported to [WalletAnalytics].
 *
 * @property base64Request is the encoded request sent to the backend.
 * @property checksum is the checksum of [base64Request].
 */
class PaytmUnlinkOperation(
    private val base64Request: String,
    private val checksum: String
) : UnlinkOperation {

    /**
     * Holds every unlink subscription so that release can dispose them and stop callbacks to
     * listeners that are gone.
     */
    private val disposables = DisposableBag()

    /**
     * The request is decoded into an auth model on first use and reused afterwards. That first use
     * is normally the start log in onUnlinkStarted.
     */
    private val authModel: AuthModel by lazy {
        encodedRequest().asAuthModel()
    }

    /**
     * Returns the encoded request this operation was created with.
     */
    fun encodedRequest(): String {
        return base64Request
    }

    /**
     *  The AuthModel decoded from the encoded request.
     */
    private fun currentAuthModel(): AuthModel {
        return authModel
    }

    /**
     * Each call starts a new request, and nothing prevents two unlinks from running at once.
     */
    override fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        disposables.add(
            WalletApi.unlinkWallet(
                base64Request,
                checksum,
                Wallet.PAYTM
            )
                .subscribeOn(WorkerScheduler.get())
                .observeOn(MainScheduler.get())
                .doOnSubscribe(UnlinkStartConsumer(unlinkWalletListener, this))
                .subscribe(
                    { unlinkWallet -> onWalletDelinked(unlinkWalletListener, unlinkWallet) },
                    { throwable -> onWalletDelinkFailed(unlinkWalletListener, throwable) }
                )
        )
    }

    override fun release() {
        disposables.dispose()
    }

    private fun onWalletDelinked(
        unlinkWalletListener: ResponseListener<UnlinkResult>,
        unlinkWallet: UnlinkWalletMutation.UnlinkWallet
    ) {
        // The outcome is logged before the listener is told, so analytics records the result even
        // if the listener reacts by releasing this operation.
        WalletAnalytics.logEvent(
            currentAuthModel(),
            "WalletDelinkStatus",
            Wallet.PAYTM.name,
            mapOf("Success" to true)
        )

        // Only the message from the mutation result is passed on to the listener.
        unlinkWalletListener.onEvent(
            Response.Complete(
                UnlinkResult(
                    unlinkWallet.message
                )
            )
        )
    }

    private fun onWalletDelinkFailed(
        unlinkWalletListener: ResponseListener<UnlinkResult>,
        throwable: Throwable
    ) {
        WalletAnalytics.logEvent(
            currentAuthModel(),
            "WalletDelinkStatus",
            Wallet.PAYTM.name,
            mapOf("Success" to false)
        )

        unlinkWalletListener.onEvent(
            Response.Error(throwable)
        )
    }

    companion object {
        /**
         * Loading is emitted before the start event is logged.
         */
        fun onUnlinkStarted(unlinkWalletListener: ResponseListener<UnlinkResult>, op: PaytmUnlinkOperation) {
            unlinkWalletListener.onEvent(Response.Loading)
            WalletAnalytics.logEvent(
                op.currentAuthModel(),
                "WalletDelinkStart",
                Wallet.PAYTM.name
            )
        }
    }

}
