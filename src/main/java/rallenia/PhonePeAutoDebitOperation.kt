package rallenia

import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAutoDebitMutation
import java.util.ArrayList
import o.DisposableBag
import o.PaymentResultMapper

/**
 *  Runs the PhonePe auto debit and emits the progress and the [PaymentResult] to the
 * listener passed to [autoDebit]. Start and outcome are reported to [WalletAnalytics].
 *
 * @property base64Request is the encoded request sent to the backend.
 * @property checksum is the checksum of [base64Request].
 * @property list is passed on to the auto debit request; may be null.
 * @property amount is compared with and subtracted from the order amount for analytics; may be null.
 */
class PhonePeAutoDebitOperation(
    private val base64Request: String,
    private val checksum: String,
    private val list: ArrayList<String>?,
    private val amount: Double?
) : AutoDebitOperation {

    /**
     * Holds the auto debit subscriptions until release.
     */
    private val disposables = DisposableBag()

    /**
     * Decoded once, on first use, and shared by every analytics call of this operation.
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

    fun declaredAmount(): Double? {
        return amount
    }

    override fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>) {
        // The gateway and mode are read when the request is built, not when it is subscribed.
        disposables.add(WalletApi.autoDebit(
            base64Request,
            checksum,
            Wallet.PHONEPE,
            list,
            PaymentGateway.current(),
            PaymentMode.current()
        )
            .subscribeOn(WorkerScheduler.get())
            .observeOn(MainScheduler.get())
            .doOnSubscribe(AutoDebitStartConsumer(autoDebitListener, this))
            .subscribe(
                { gatewayDebit ->
                    onDebitSucceeded(
                        this,
                        autoDebitListener,
                        gatewayDebit
                    )
                },
                { throwable -> onDebitFailed(this, autoDebitListener, throwable) }
            )
        )
    }

    override fun release() {
        disposables.dispose()
    }

    /**
     * True when [amount] is greater than the order amount of the auth model.
     */
    private fun isInsufficientBalance(): Boolean {
        val differenceAmount: Double? = amount
        return currentAuthModel().amount < (differenceAmount ?: 0.0)
    }

    /**
     * Order amount minus amount, with null as 0.0: order 500 and amount 200 gives 300, and amount
     * null gives 500.
     */
    private fun remainingAmount(): Double {
        val amountOfPayment: Double? = amount
        return currentAuthModel().amount - (amountOfPayment ?: 0.0)
    }

    private fun handleDebitResult(
        walletAutoDebit: WalletAutoDebitMutation.WalletAutoDebit,
        autoDebitListener: ResponseListener<PaymentResult>
    ) {
        // The result is null when the response has no paymentResult or the mapper returns null.
        // Both cases go to the unknown-error branch below.
        val response: Unit? = walletAutoDebit.paymentResult?.let {
            PaymentResultMapper.map(it)?.let { paymentResult ->
                val status = paymentResult.status
                // Success means a status that converts to 1; a null status counts as failure.
                trackDebitResult(
                    status != null && status.toInt() == 1,
                    walletAutoDebit.message
                )
                autoDebitListener.onEvent(Response.Complete(paymentResult))
            }
        }

        if (response == null) {
            reportFailure(autoDebitListener, ErrorResult.unknown())
        }
    }

    private fun trackDebitResult(isPaymentSuccessful: Boolean, paymentStatus: String?) {
        // The insufficient-balance case logs a debit result; otherwise a charge result is logged
        // with the remaining amount.
        if (isInsufficientBalance()) WalletAnalytics.logDebitResult(
            currentAuthModel(),
            Wallet.PHONEPE.name,
            isPaymentSuccessful,
            paymentStatus
        )
        else WalletAnalytics.logChargeResult(
            currentAuthModel(),
            Wallet.PHONEPE.name,
            isPaymentSuccessful,
            paymentStatus,
            remainingAmount()
        )
    }

    /**
     * Logs a failed result, then emits Error; the failure is logged before the listener hears of
     * it.
     */
    private fun reportFailure(autoDebitListener: ResponseListener<PaymentResult>, throwable: Throwable) {
        trackDebitResult(false, null)
        autoDebitListener.onEvent(Response.Error(throwable))
    }

    companion object {
        fun onAutoDebitStarted(
            autoDebitListener: ResponseListener<PaymentResult>,
            op: PhonePeAutoDebitOperation
        ) {
            // Loading is always emitted, but the start event is logged only when amount exceeds
            // the order amount.
            autoDebitListener.onEvent(Response.Loading)
            if (op.isInsufficientBalance()) {
                WalletAnalytics.logDebitStarted(
                    op.currentAuthModel(),
                    Wallet.PHONEPE.name,
                    op.declaredAmount()
                )
            }
        }

        private fun onDebitSucceeded(
            op: PhonePeAutoDebitOperation,
            listener: ResponseListener<PaymentResult>,
            response: WalletAutoDebitMutation.WalletAutoDebit
        ) {
            op.handleDebitResult(response, listener)
        }

        private fun onDebitFailed(
            op: PhonePeAutoDebitOperation,
            listener: ResponseListener<PaymentResult>,
            throwable: Throwable
        ) {
            op.reportFailure(listener, throwable)
        }
    }

}
