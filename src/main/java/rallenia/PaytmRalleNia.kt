/*
 * Builds one Paytm operation of each kind (charge, unlink, auto debit, details) from the same
 * request and checksum, and hands them out through the flow getters. Details are fetched directly:
 * the request runs on the worker scheduler and its result comes back on the main scheduler. When
 * the request is subscribed to, WalletDetailsStartConsumer calls back into onDetailsRequested, so
 * the listener gets Loading, then Complete or Error. release tears the operations down first and
 * then cancels this class's own pending requests.
 */
package rallenia

import android.app.Activity
import android.content.Intent
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import java.util.ArrayList
import o.DisposableBag

/**
 * Groups the Paytm wallet operations and fetches the Paytm wallet details.
 */
class PaytmRalleNia(
    base64Request: String,
    checksum: String,
    list: ArrayList<String>?,
    amount: Double?
) : PaymentFlow, Disposing {

    /**
     * This field, supplementary and preApprove are never assigned in this class, so their getters
     * return null.
     */
    private var auxiliary: AuxiliaryOperation? = null
    override fun getAuxiliaryOperation(): AuxiliaryOperation? {
        return auxiliary
    }

    private var supplementary: SupplementaryOperation? = null
    override fun getSupplementaryOperation(): SupplementaryOperation? {
        return supplementary
    }

    private val disposables = DisposableBag()
    private var preApprove: PreApproveAction? = null
    override fun getPreApproveAction(): PreApproveAction? {
        return preApprove
    }

    private val paymentOperation: PaymentOperation =
        PaytmChargeOperation(base64Request, checksum, list, amount)

    override fun getPaymentOperation(): PaymentOperation {
        return paymentOperation
    }

    override fun getUnlinkOperation(): UnlinkOperation {
        return unlinkOperation
    }

    private val unlinkOperation: UnlinkOperation =
        PaytmUnlinkOperation(base64Request, checksum)

    override fun getAutoDebitOperation(): AutoDebitOperation {
        return autoDebitOperation
    }

    private val autoDebitOperation: AutoDebitOperation =
        PaytmAutoDebitOperation(base64Request, checksum, list, amount)

    override fun getDetailsOperation(): DetailsOperation {
        return detailsOperation
    }

    private val detailsOperation: DetailsOperation =
        PaytmDetailsOperation(base64Request, checksum)

    override fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only request code 777 is forwarded, and only when the payment operation is a
        // PaytmChargeOperation; all other results are ignored.
        if (requestCode == 777) {
            val op = getPaymentOperation()
            if (op is PaytmChargeOperation) op.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun fetchWalletDetails(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<WalletDetails>
    ) {
        // The subscription goes into the bag so that release can cancel a details request that has
        // not finished yet.
        disposables.add(
            WalletApi.walletDetails(
                base64Request,
                checksum,
                Wallet.PAYTM
            )
                .subscribeOn(WorkerScheduler.get())
                .observeOn(MainScheduler.get())
                .doOnSubscribe(WalletDetailsStartConsumer(listener))
                .subscribe(
                    { walletDetails -> listener.onEvent(Response.Complete(walletDetails)) },
                    { throwable -> listener.onEvent(Response.Error(throwable)) }
                )
        )
    }

    /**
     * Each operation's own subscriptions are disposed first; the bag then cancels the details
     * request this class started.
     */
    override fun release() {
        getAutoDebitOperation().release()
        getPaymentOperation().release()
        getDetailsOperation().release()
        getUnlinkOperation().release()
        disposables.dispose()
    }

    companion object {
        /**
         * Called by WalletDetailsStartConsumer when the details request is subscribed to, so
         * Loading reaches the listener before any result.
         */
        fun onDetailsRequested(listener: ResponseListener<WalletDetails>) {
            listener.onEvent(Response.Loading)
        }
    }

}
