/*
 * Runs one wallet auto-debit and reports it to a ResponseListener as Loading, then Complete or
 * Error. execute builds a chain around WalletRepository.autoDebitRequest, with emitLoading,
 * handleDebit and handleFailure as its callbacks, and keeps it in disposables so cancel can
 * dispose it. Each outcome is also sent to WalletEventTracker, with the event chosen by comparing
 * amountDue against the amount in the decoded auth model.
 */
package o

import android.app.Activity
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAutoDebitMutation

class AutoDebitPaymentTask(
    private val activity: Activity?,
    private val accountId: Int?,
    val base64Request: String,
    private val checksum: String,
    private val walletIds: ArrayList<String>?,
    val amountDue: Double?
) : PaymentTask {

    private val disposables = hasSpans()
    /**
     * Decoded from base64Request on first access and then reused by every tracking call.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun execute(autoDebitListener: ResponseListener<PaymentResult>) {
        disposables.`$values`(
            WalletRepository.autoDebitRequest(base64Request, checksum, Wallet.MOBIKWIK, walletIds)
                .valueOf(AndroidMainScheduler.`$values`())
                .Instrument(requestStop.`$values`())
                .InstrumentAction { emitLoading(autoDebitListener) }
                .values(
                    {
                        handleDebit(it, autoDebitListener)
                    },
                    {
                        handleFailure(autoDebitListener, it)
                    }
                )
        )
    }

    private fun emitLoading(autoDebitListener: ResponseListener<PaymentResult>) {
        autoDebitListener.onEvent(Response.Loading)

        // With amountDue 150 and a model amount of 100, this records a partial debit. With
        // amountDue 40, it records the remaining balance of 60.
        if (amountDueExceedsBalance())
            WalletEventTracker.recordPartialDebit(authModel, Wallet.MOBIKWIK.name, amountDue)
        else
            WalletEventTracker.recordBalance(authModel, Wallet.MOBIKWIK.name, remainingBalance())
    }

    private fun handleDebit(
            it: WalletAutoDebitMutation.WalletAutoDebit,
            autoDebitListener: ResponseListener<PaymentResult>
    ) {
        // A charge URL is handed to the activity; without one the payment result is read directly
        if (!it.chargeUrl.isNullOrBlank()) {
            // Both are needed to launch the charge flow. If either is null, the listener gets an
            // unknown error and nothing is tracked.
            if (activity != null && accountId != null) {
                AutoDebitLauncher.submitAutoDebit(activity, accountId, it.chargeUrl, Wallet.MOBIKWIK, base64Request, checksum, walletIds, amountDue)
            } else {
                autoDebitListener.onEvent(Response.Error(ErrorResult.unknown()))
            }
        } else {
            // A status of 1 counts as success. A null from either step goes to handleFailure with
            // an unknown error.
            it.paymentResult?.toPaymentResult()?.let { paymentResult ->
                WalletEventTracker.recordResult(authModel, Wallet.MOBIKWIK.name, paymentResult.status?.toInt() == 1, it.message)

                autoDebitListener.onEvent(Response.Complete(paymentResult))
            } ?: handleFailure(autoDebitListener, ErrorResult.unknown())
        }
    }

    private fun handleFailure(autoDebitListener: ResponseListener<PaymentResult>, throwable: Throwable) {
        // This follows the same split as emitLoading: a partial debit is recorded as an
        // unsuccessful result, and otherwise a failure is recorded with the remaining balance.
        if (amountDueExceedsBalance())
            WalletEventTracker.recordResult(authModel, Wallet.MOBIKWIK.name, false, null)
        else
            WalletEventTracker.recordFailure(authModel, Wallet.MOBIKWIK.name, false, null, remainingBalance())

        autoDebitListener.onEvent(Response.Error(throwable))
    }

    /**
     * A null amountDue counts as 0.0, so the check is true only when the model amount is negative.
     */
    private fun amountDueExceedsBalance() = (amountDue ?: 0.0) > authModel.amount

    private fun remainingBalance(): Double = authModel.amount - (amountDue ?: 0.0)

    override fun cancel() {
        disposables.dispose()
    }
}
