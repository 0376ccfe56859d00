/*
 * Runs a UPI intent payment around an external UPI app, in two network rounds. start emits
 * Loading, creates an intent order and opens the returned intent URL in the chosen app with
 * startActivityForResult, using the caller's request code. The host must pass that activity result
 * to onActivityResult. That method parses the result, logs it and sends it with the stored
 * transactionRef to verifyAndUpdateTxn. The verification reply ends the flow with Complete holding
 * the mapped payment result, or with Error. Both calls run on the I/O scheduler, are observed on
 * the main scheduler and are kept in spans for dispose().
 */
package o

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UpiApp
import com.alralin.graphql.api.CreateUPIIntentOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer

class UpiIntentHandler<T>(
    private val responseListener: ResponseListener<T>
) : ResultWatcher {

    private val solver by lazy { PaymentServiceProvider.service() }

    /**
     * Created lazily, so calling dispose() before any request also creates the bag.
     */
    private val spans by lazy { DisposableBag() }

    /**
     * Links order creation to verification; if a result arrives before any order succeeded,
     * verification sends an empty string.
     */
    private var transactionRef: String? = null

    /**
     * Kept so that the intent can be started later, when the asynchronous order reply comes back.
     */
    private var activity: Activity? = null

    fun start(activity: Activity, base64Request: String, checksum: String, upiApp: UpiApp, rc: Int) {
        responseListener.onEvent(Response.Loading)
        launch(activity, base64Request, checksum, upiApp, rc)
    }

    override fun dispose() {
        spans.dispose()
    }

    /**
     * Unlike the collect flow, the customer here has no VPA, and the chosen app's display name is
     * sent with the order.
     */
    private fun launch(activity: Activity, base64Request: String, checksum: String, upiApp: UpiApp, rc: Int) {
        this.activity = activity
        val authModel = base64Request.asAuthModel()
        val accountKey = authModel.accountKey
        val merchantKey = authModel.merchantKey
        val email = OptionalInput.of(authModel.customer.email)
        val phone = OptionalInput.of(authModel.customer.phone)
        val meta = OptionalInput.of(authModel.customer.meta)
        val customer = Customer(authModel.customer.id, phone, email, meta)
        val successUrl = authModel.postPaymentUrl?.success ?: ""
        val failureUrl = authModel.postPaymentUrl?.failure ?: ""
        val orderRef = authModel.orderNumber ?: ""
        spans.add(
            solver.createUpiIntentOrder(
                accountKey,
                merchantKey,
                customer,
                successUrl,
                failureUrl,
                orderRef,
                authModel.amount,
                checksum,
                base64Request,
                upiApp.displayName
            ).subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe({ handleIntentOrder(base64Request, it, upiApp, rc) }, {
                    // Logged with a null reference, since no order exists when creation fails.
                    PaymentAnalytics.trackUpiPaymentInitStatus(base64Request, null, "UPI_INTENT", "Failed")
                    fail(it)
                })
        )
    }

    private fun handleIntentOrder(base64Request: String, data: CreateUPIIntentOrderMutation.Data, upiApp: UpiApp, rc: Int) {
        transactionRef = data.createUPIIntentOrder.transactionRefNumber
        PaymentAnalytics.trackUpiPaymentInitStatus(base64Request, transactionRef, "UPI_INTENT", "Success")
        // setPackage limits resolution to the chosen app, and setClassName below pins the exact
        // activity inside it.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            this.data = Uri.parse(data.createUPIIntentOrder.intentURL)
            setPackage(upiApp.packageName)
        }
        intent.setClassName(upiApp.packageName!!, upiApp.className!!)
        activity?.startActivityForResult(intent, rc)
    }

    override fun onActivityResult(base64Request: String, requestCode: Int, data: Intent?) {
        // The parsed JSON supplies resultCodeString and responseData for analytics, and the whole
        // JSON string is passed on for server verification.
        val json = UpiResultParser.parse(requestCode, data)
        PaymentAnalytics.trackUpiPaymentEnd(base64Request, transactionRef, "UPI_INTENT", json.getString("resultCodeString"), json["responseData"].toString())
        verifyTransaction(base64Request, json.toString())
    }

    private fun verifyTransaction(base64Request: String, resultJson: String) {
        val authModel = base64Request.asAuthModel()
        val accountKey = authModel.accountKey
        val merchantKey = authModel.merchantKey
        spans.add(
            solver.verifyAndUpdateTxn(
                accountKey,
                merchantKey,
                transactionRef ?: "",
                resultJson
            ).subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe({ handleVerifyResult(base64Request, it) }, {
                    PaymentAnalytics.trackUpiPaymentStatus(base64Request, "UPI_INTENT", "Failed", null)
                    fail(it)
                })
        )
    }

    private fun handleVerifyResult(base64Request: String, data: VerifyAndUpdateTxnMutation.Data) {
        // The first status means the verify call itself succeeded. The last argument reflects the
        // server's own status flag.
        PaymentAnalytics.trackUpiPaymentStatus(base64Request, "UPI_INTENT", "Success", if (data.verifyAndUpdateTxn.status) "Success" else "Failed")
        val paymentResult = data.verifyAndUpdateTxn.paymentResult
        // A missing payment result is reported as an unknown error, whatever the status flag says.
        if (paymentResult == null) {
            responseListener.onEvent(Response.Error(ErrorResult.unknown()))
        } else {
            // The mapped result is cast to the listener's type T.
            responseListener.onEvent(Response.Complete(PaymentResultMapper.map(paymentResult) as T))
        }
    }

    private fun fail(e: Throwable) {
        responseListener.onEvent(Response.Error(e))
    }
}
