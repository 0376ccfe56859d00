package rallenia

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alralin.commons.AuthModel
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAddMoneyMutation
import com.alralin.graphql.type.Customer
import o.DisposableBag

/**
 *  Requests adding money to the PhonePe wallet and opens the returned redirect URL.
 * The progress is emitted to the listener passed to [charge]; start and failure are
 * reported to [WalletAnalytics].
 *
 * @property base64Request is the encoded request sent to the backend.
 * @property checksum is the checksum of [base64Request].
 * @property validationBuilder is passed on to the add-money request; may be null.
 * @property value is subtracted from the order amount for analytics; may be null.
 */
class PhonePeChargeOperation(
    private val base64Request: String,
    private val checksum: String,
    private val validationBuilder: Int?,
    private val value: Double?
) : PaymentOperation {

    /**
     * Holds the add-money subscriptions until release.
     */
    private val disposables = DisposableBag()

    /**
     * Decoded once and reused for the request fields, the customer and the analytics.
     */
    private val authModel by lazy {
        encodedRequest().asAuthModel()
    }

    /**
     * Listener of the last [charge] call; it also receives the events of the auto debit
     * started from [onActivityResult].
     */
    private var listener: ResponseListener<PaymentResult>? = null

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

    override fun charge(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
        // Stored before the request so that onActivityResult can forward auto debit events to it.
        // A later charge call replaces it.
        this.listener = chargeWalletListener

        // A missing success URL or order number is sent as an empty string.
        disposables.add(
            AddMoneyApi.get()
                .addMoney(
                    currentAuthModel().merchantKey,
                    currentAuthModel().accountKey,
                    checksum,
                    base64Request,
                    WalletTypeMapper.toGraphqlWallet(Wallet.PHONEPE),
                    customerOf(currentAuthModel()),
                    currentAuthModel().amount,
                    currentAuthModel().postPaymentUrl?.success ?: "",
                    validationBuilder,
                    currentAuthModel().orderNumber ?: ""
                )
                .observeOn(MainScheduler.get())
                .subscribeOn(WorkerScheduler.get())
                .doOnSubscribe(ChargeStartConsumer(this, chargeWalletListener))
                .subscribe(
                    { walletAddMoney -> onAddMoneyLoaded(activity, walletAddMoney) },
                    { throwable ->
                        onAddMoneyFailed(
                            chargePhonePeOperation = this,
                            chargeWalletListener = chargeWalletListener,
                            throwable = throwable
                        )
                    }
                )
        )
    }

    override fun release() {
        disposables.dispose()
    }

    /**
     * Phone, email and meta are wrapped as optional inputs, so null values stay nullable in the
     * request.
     */
    private fun customerOf(analyticsAuthModel: AuthModel): Customer = Customer(
        analyticsAuthModel.customer.id,
        OptionalInput.ofNullable(analyticsAuthModel.customer.phone),
        OptionalInput.ofNullable(analyticsAuthModel.customer.email),
        OptionalInput.ofNullable(analyticsAuthModel.customer.meta)
    )

    /**
     * After the redirect started by [charge] returns, runs the auto debit and forwards its
     * events to the charge listener.
     */
    fun onActivityResult(requestCode: Int, phonePeAutoDebitOperation: PhonePeAutoDebitOperation) {
        // 9002 is the request code used by openRedirect, so only returns from that redirect start
        // the auto debit.
        if (requestCode == 9002) {
            phonePeAutoDebitOperation.autoDebit(object : ResponseListener<PaymentResult> {
                override fun onEvent(response: Response) {
                    // Events are re-emitted to the stored listener. They are dropped if charge was
                    // never called.
                    when (response) {
                        is Response.Complete<*> -> listener?.onEvent(Response.Complete(response.data))
                        is Response.Error -> listener?.onEvent(Response.Error(response.throwable))
                        Response.Loading -> listener?.onEvent(Response.Loading)
                    }
                }
            })
        }
    }

    /**
     * Order amount minus value, with null as 0.0: order 500 and value 200 gives 300.
     */
    private fun remainingAmount(): Double {
        val payableAmount = currentAuthModel().amount
        val differenceAmount: Double? = value
        return payableAmount - (differenceAmount ?: 0.0)
    }

    companion object {
        fun onChargeStarted(
            chargePhonePeOperation: PhonePeChargeOperation,
            chargeWalletListener: ResponseListener<PaymentResult>
        ) {
            // The start event is logged before Loading is emitted.
            WalletAnalytics.logChargeStarted(
                chargePhonePeOperation.currentAuthModel(),
                Wallet.PHONEPE.name,
                chargePhonePeOperation.remainingAmount()
            )
            chargeWalletListener.onEvent(Response.Loading)
        }

        private fun onAddMoneyLoaded(activity: Activity, walletAddMoney: WalletAddMoneyMutation.WalletAddMoney) {
            openRedirect(activity, walletAddMoney.redirectUrl)
        }

        private fun onAddMoneyFailed(
            chargePhonePeOperation: PhonePeChargeOperation,
            chargeWalletListener: ResponseListener<PaymentResult>,
            throwable: Throwable
        ) {
            // The failure is logged before the listener receives Error.
            WalletAnalytics.logChargeResult(
                chargePhonePeOperation.currentAuthModel(),
                Wallet.PHONEPE.name,
                false,
                null,
                chargePhonePeOperation.remainingAmount()
            )

            chargeWalletListener.onEvent(Response.Error(throwable))
        }

        private fun openRedirect(activity: Activity, redirectUrl: String?) {
            val uri = Uri.parse(redirectUrl)
            // The result comes back through onActivityResult with this request code.
            activity.startActivityForResult(Intent(Intent.ACTION_VIEW, uri), 9002)
        }
    }

}
