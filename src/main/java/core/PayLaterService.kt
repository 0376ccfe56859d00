/*
 * Runs the gateway's LazyPay pay-later calls for the SDK without keeping any state between them.
 * Each public method decodes the base64 request into its auth model and builds the customer from
 * it, plus the callback URLs where the call takes them. It then calls the gateway API, maps the
 * response to the SDK's result type and passes the call to deliver, which reports it to the
 * listener.
 */
package core

import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input
import com.google.gson.Gson
import io.reactivex.Observable
import lib.BackgroundScheduler
import lib.MainThreadScheduler
import o.PaymentServiceProvider

/**
 * The SDK's pay-later (LazyPay) calls on the payment gateway. Listeners get Loading, then Complete
 * or Error, on the main thread.
 */
object PayLaterService {
    /**
     * A getter, not a field, so PaymentServiceProvider.service() is asked again on every call
     * rather than cached here.
     */
    private val api get() = PaymentServiceProvider.service()

    /**
     * Id, phone and email come from the auth model's customer; the fourth field is Input.absent(),
     * so it is left out of the request.
     */
    private fun customer(base64Request: String) = base64Request.asAuthModel().customer.let {
        Customer(it.id, Input.fromNullable(it.phone), Input.fromNullable(it.email), Input.absent())
    }

    /**
     * The failure and success URLs come from postPaymentUrl; a null postPaymentUrl makes both
     * nullable inputs carry null.
     */
    private fun callback(base64Request: String) = base64Request.asAuthModel().postPaymentUrl.let {
        PaymentCallbackInput(Input.fromNullable(it?.failure), Input.fromNullable(it?.success), Input.absent())
    }

    fun getEligibility(base64Request: String, checksum: String, listener: ResponseListener<PayLaterAvailbilityDetails>) {
        val auth = base64Request.asAuthModel()
        // Only the eligible and linked flags of the response reach the listener.
        deliver(api.getBnplEligibility(auth.merchantKey, auth.accountKey, customer(base64Request), BNPL.LAZYPAY, auth.amount, checksum, base64Request)
            .map { PayLaterAvailbilityDetails(it.bnplEligibility.isEligible, it.bnplEligibility.isLinked) }, listener)
    }

    fun unLink(base64Request: String, checksum: String, listener: ResponseListener<Boolean>) {
        val auth = base64Request.asAuthModel()
        // A null isDelinked counts as false, so the listener gets false unless the gateway
        // confirms the unlink.
        deliver(api.bnplUnlinkUser(auth.merchantKey, auth.accountKey, customer(base64Request), BNPL.LAZYPAY, base64Request, checksum)
            .map { it.isDelinked == true }, listener)
    }

    fun initiatePayment(base64Request: String, checksum: String, permissions: List<String>?, listener: ResponseListener<PayLaterInitiatePaymentResult>) {
        val auth = base64Request.asAuthModel()
        // A missing order number is sent as an empty string rather than failing here.
        deliver(api.bnplInitiatePayment(auth.merchantKey, auth.accountKey, auth.orderNumber ?: "", auth.amount, callback(base64Request),
            customer(base64Request), BNPL.LAZYPAY, permissions, base64Request, checksum)
            .map { PayLaterInitiatePaymentResult(it.dueDate, it.txnRefNo) }, listener)
    }

    fun initiatePaymentWithResendOtp(transactionRefNo: String, base64Request: String, checksum: String, listener: ResponseListener<PayLaterInitiatePaymentResendResult>) {
        val auth = base64Request.asAuthModel()
        deliver(api.bnplInitiatePaymentResendOtp(auth.merchantKey, auth.accountKey, customer(base64Request), BNPL.LAZYPAY, transactionRefNo, base64Request, checksum)
            .map { PayLaterInitiatePaymentResendResult(it.status, it.attemptsRemaining) }, listener)
    }

    fun payWithOtp(transactionRefNo: String, otp: String, base64Request: String, checksum: String, listener: ResponseListener<PaymentResult>) {
        val auth = base64Request.asAuthModel()
        // paymentResult throws inside map when the response has no result, so the listener gets
        // Error instead of Complete.
        deliver(api.bnplPayWithOtp(otp, transactionRefNo, BNPL.LAZYPAY, auth.merchantKey, auth.accountKey, customer(base64Request), base64Request, checksum)
            .map { paymentResult(it.paymentResult) }, listener)
    }

    fun autoDebit(base64Request: String, checksum: String, permissions: List<String>?, listener: ResponseListener<PaymentResult>) {
        val auth = base64Request.asAuthModel()
        deliver(api.bnplAutoDebitPay(auth.merchantKey, auth.accountKey, auth.orderNumber ?: "", auth.amount, callback(base64Request),
            customer(base64Request), BNPL.LAZYPAY, permissions, base64Request, checksum)
            .map { paymentResult(it.paymentResult) }, listener)
    }

    /** The gateway's payment result as the SDK's (the same fields). */
    private fun paymentResult(result: Any?): PaymentResult =
        Gson().fromJson(Gson().toJson(result ?: throw IllegalStateException("No payment result")), PaymentResult::class.java)

    private fun <T : Any> deliver(call: Observable<T>, listener: ResponseListener<T>) {
        // Loading is sent on the caller's thread before the call is subscribed, so it always comes
        // first.
        listener.onEvent(Response.Loading)
        // The request runs on the background scheduler and both callbacks come back on the main
        // thread.
        call.subscribeOn(BackgroundScheduler.get())
            .observeOn(MainThreadScheduler.get())
            .subscribe({ listener.onEvent(Response.Complete(it)) }, { listener.onEvent(Response.Error(it)) })
    }
}
