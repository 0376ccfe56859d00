/*
 * Stops a PAYTM wallet auto-debit by sending the request, checksum and items through
 * WalletAutoDebitHelper, and reports the outcome to a ResponseListener. The InstrumentAction
 * callback sends Loading and logs a start event. The result then goes to onDebitResult, or an
 * error goes to onDebitError, and each of these logs a stop event before it notifies the listener.
 * The subscription is kept in disposables so that dispose can end it.
 */
package o

import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAutoDebitMutation

class StopLogic(
    val base64Request: String,
    private val checksum: String,
    private val items: ArrayList<String>?,
    val amount: Double?,
) : AutoDebitStopper {

    private val disposables = Disposables()
    /**
     * Parsed from base64Request on first use and reused for every tracker call.
     */
    private val authModel by lazy { base64Request.asAuthModel() }
    override fun stop(autoDebitListener: ResponseListener<PaymentResult>) {
        disposables.add(
            WalletAutoDebitHelper.walletAutoDebit(
                base64Request,
                checksum,
                Wallet.PAYTM,
                items,
            )
                .valueOf(AndroidMainScheduler.`$values`())
                .Instrument(requestStop.`$values`())
                .InstrumentAction {
                    autoDebitListener.onEvent(Response.Loading)
                    AutoDebitTracker.stopDebitStart(authModel, Wallet.PAYTM.name, amount)
                }
                .values(
                    { onDebitResult(it, autoDebitListener) },
                    { onDebitError(autoDebitListener, it) },
                )
        )
    }

    // A debit without a usable payment result is reported as an unknown error
    private fun onDebitResult(
        debit: WalletAutoDebitMutation.WalletAutoDebit,
        listener: ResponseListener<PaymentResult>,
    ) {
        // The tracker records success only when the status converts to 1. A missing paymentResult,
        // or a conversion that returns null, goes to onDebitError with ErrorResult.unknown().
        debit.paymentResult?.toPaymentResult()?.let { result ->
            AutoDebitTracker.stopDebit(
                authModel,
                Wallet.PAYTM.name,
                result.status?.toInt() == 1,
                debit.message,
            )
            listener.onEvent(Response.Complete(result))
        } ?: onDebitError(listener, ErrorResult.unknown())
    }

    private fun onDebitError(listener: ResponseListener<PaymentResult>, e: Throwable) {
        // Errors are always tracked as unsuccessful, with no message.
        AutoDebitTracker.stopDebit(authModel, Wallet.PAYTM.name, false, null)
        listener.onEvent(Response.Error(e))
    }

    override fun dispose() = disposables.dispose()
}
