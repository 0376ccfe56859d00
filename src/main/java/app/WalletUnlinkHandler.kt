/*
 * Unlinks a MOBIKWIK wallet by subscribing to the repository's unlink stream. It sends the
 * listener Loading from one hook and Complete or Error from the two result callbacks, logging a
 * start or status analytics event at each. The subscription is held in disposables so dispose can
 * end it. The auth model used for analytics is parsed from base64Request only once.
 */
package app

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import o.MapBuilders
import o.AndroidMainScheduler
import o.hasSpans
import o.requestStop

class WalletUnlinkHandler(
    val base64Request: String,
    private val checksum: String
) : WalletUnlinker {

    private val disposables = hasSpans()

    override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        disposables.`$values`(WalletRepository.unlinkWallet(base64Request, checksum, Wallet.MOBIKWIK)
            .valueOf(AndroidMainScheduler.`$values`())
            .Instrument(requestStop.`$values`())
            .InstrumentAction {
                unlinkWalletListener.onEvent(Response.Loading)
                WalletAnalytics.trackEvent(authModel(), "WalletDelinkStart", Wallet.MOBIKWIK.name)
            }
            .values({
                // The Success flag tells a completed unlink from a failed one under the same
                // status event name.
                WalletAnalytics.trackEvent(authModel(), "WalletDelinkStatus", Wallet.MOBIKWIK.name, MapBuilders.InstrumentAction("Success" to true))
                unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(it.message)))
            }, {
                WalletAnalytics.trackEvent(authModel(), "WalletDelinkStatus", Wallet.MOBIKWIK.name, MapBuilders.InstrumentAction("Success" to false))
                unlinkWalletListener.onEvent(Response.Error(it))
            }))
    }

    override fun dispose() {
        disposables.dispose()
    }

    /**
     * Lazy, so the base64 parse happens only when the first analytics event needs it, and is then
     * reused.
     */
    private val authModelLazy = lazy {
        base64Request.asAuthModel()
    }

    private fun authModel() = authModelLazy.value

}
