/*
 * Starts an ALRALIN wallet auto-debit and reports its progress to a ResponseListener. autoDebit
 * subscribes to WalletRepository.autoDebit and emits Loading and a start analytics event. It then
 * passes the result to handleDebit, or turns a stream error into Response.Error. handleDebit
 * either completes with a mapped PaymentResult or opens a charge page. The subscription is kept in
 * disposables until dispose is called.
 */
package payment

import android.app.Activity
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAutoDebitMutation
import o.AndroidMainScheduler
import o.hasSpans
import o.requestStop
import o.Instrument
import o.InstrumentAction
import o.valueOf
import o.values

class WalletAutoDebitClient(
    private val activity: Activity?,
    private val appId: Int?,
    val base64Request: String,
    private val checksum: String,
    private val walletIds: ArrayList<String>?,
    val amountDue: Double?
) : AutoDebitClient {

    private val disposables = hasSpans()
    /**
     * Decoded from base64Request on first access, which is the start callback or handleDebit, so
     * decoding never happens in the constructor.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>) {
        // A stream error only emits Response.Error, and unlike fail it logs no result analytics.
        disposables.`$values`(
            WalletRepository.autoDebit(
                base64Request,
                checksum,
                Wallet.ALRALIN,
                walletIds,
                ClientChannel.current()
            ).valueOf(AndroidMainScheduler.`$values`())
                .Instrument(requestStop.`$values`())
                .InstrumentAction {
                    // Report loading and log the start as soon as the request is subscribed
                    autoDebitListener.onEvent(Response.Loading)
                    if (isAmountExceeded) {
                        WalletAnalytics.logStartWithAmountDue(authModel, Wallet.ALRALIN.name, amountDue)
                    } else {
                        WalletAnalytics.logStartWithRemainder(authModel, Wallet.ALRALIN.name, remainingAmount)
                    }
                }
                .values(
                    { handleDebit(it, autoDebitListener) },
                    { autoDebitListener.onEvent(Response.Error(it)) }
                )
        )
    }

    override fun dispose() {
        disposables.dispose()
    }

    private fun handleDebit(
        debit: WalletAutoDebitMutation.WalletAutoDebit,
        listener: ResponseListener<PaymentResult>
    ) {
        // A null or blank chargeUrl means the result is final. A missing paymentResult, or one the
        // mapper turns into null, goes to fail with an unknown error.
        if (debit.chargeUrl.isNullOrBlank()) {
            // No charge page: the payment result came back directly
            debit.paymentResult?.let { PaymentResultMapper.fromAutoDebitResult(it) }?.let {
                // Status 1 is logged as success, and any other status as failure.
                WalletAnalytics.logResult(authModel, Wallet.ALRALIN.name, it.status == 1, debit.message)
                listener.onEvent(Response.Complete(it))
            } ?: run { fail(listener, ErrorResult.unknown()) }
        } else {
            // The payment has to be finished on the charge page
            val redirectUrl = debit.chargeUrl + "&platform=app&device=android"

            // The suffix is joined with &, so chargeUrl is expected to carry a query string
            // already. Without both activity and appId the page is not opened, and an unknown
            // error is sent instead.
            if (activity != null && appId != null) {
                ChargePageLauncher.launch(
                    activity,
                    appId,
                    redirectUrl,
                    Wallet.ALRALIN,
                    base64Request,
                    checksum,
                    walletIds,
                    amountDue
                )
            } else {
                listener.onEvent(Response.Error(ErrorResult.unknown()))
            }
        }
    }

    private fun fail(listener: ResponseListener<PaymentResult>, throwable: Throwable) {
        // Picks the failure analytics variant by the same test as the start event.
        if (isAmountExceeded) {
            WalletAnalytics.logResult(authModel, Wallet.ALRALIN.name, false, null)
        } else {
            WalletAnalytics.logResultWithRemainder(authModel, Wallet.ALRALIN.name, false, null, remainingAmount)
        }

        listener.onEvent(Response.Error(throwable))
    }

    /**
     * A null amountDue counts as 0. With amount 100, a due of 120 gives true and a due of 30 gives
     * false.
     */
    private val isAmountExceeded get() = (amountDue ?: 0.0) > authModel.amount

    /**
     * The result is negative when the amount is exceeded, for example 100 - 120 = -20. It is only
     * logged when isAmountExceeded is false, as in 100 - 30 = 70.
     */
    private val remainingAmount get() = authModel.amount - (amountDue ?: 0.0)
}
