/*
 * Runs a wallet's OTP linking flow and its payment flow on RxJava, reporting progress through
 * ResponseListener callbacks. PaytmOtpProvider sends and verifies OTPs through WalletApi.
 * PaytmPaymentProvider creates an order through the GraphQL client, opens PaytmCheckout, then
 * verifies the transaction and reports a PaymentResult. Each request subscribes on the io
 * scheduler and observes on the main thread, and its doOnSubscribe hook is one of the small
 * Consumer classes at the end, which call back into the provider to emit Loading and log. Both
 * providers keep their subscriptions in a CompositeDisposable that dispose clears, and both parse
 * AuthModel lazily from base64Request.
 */
package payments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.apollographql.apollo.api.Input
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.PaytmOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Holds the signed request and checksum sent with every OTP call; authModel is parsed from
 * base64Request on first use and reused afterwards.
 */
class PaytmOtpProvider(
    val base64Request: String,
    private val checksum: String
) : OtpProvider {

    /**
     * Owns every OTP subscription. After dispose, RxJava disposes any subscription added later at
     * once, so requests made after that deliver no listener callbacks.
     */
    private val disposables = CompositeDisposable()
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun sendOtp(
        mobileNumber: String,
        resend: Boolean,
        sendOtpListener: ResponseListener<SendOtpResult>
    ) {
        // The loading step runs through doOnSubscribe, so Loading and the request log go out as
        // soon as subscribe is called, before any result. Success completes with the mobile number
        // and validateToken, which verifyOtp needs next.
        val disposable = WalletApi.sendOtp(
            base64Request,
            checksum,
            mobileNumber,
            DeviceInfo.deviceId(),
            Wallet.PAYTM
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(PaytmSendOtpLoadingAction(sendOtpListener, this, resend))
            .subscribe(
                {
                    PaymentEvents.logOtpSent(authModel, Wallet.PAYTM.name, true, it.status)
                    sendOtpListener.onEvent(Response.Complete(SendOtpResult(mobileNumber, it.validateToken)))
                },
                { error ->
                    PaymentEvents.logOtpSent(authModel, Wallet.PAYTM.name, false, null)
                    // A failure logs a null status and forwards the throwable unchanged.
                    sendOtpListener.onEvent(Response.Error(error))
                }
            )
        disposables.add(disposable)
    }

    /**
     * Called only by PaytmSendOtpLoadingAction; resend is passed through to the log so first
     * requests and resends are told apart.
     */
    fun notifyOtpRequested(listener: ResponseListener<SendOtpResult>, resend: Boolean) {
        listener.onEvent(Response.Loading)
        PaymentEvents.logOtpRequested(authModel, Wallet.PAYTM.name, resend)
    }

    override fun verifyOtp(
        otp: String,
        validateToken: String,
        verifyOtpListener: ResponseListener<WalletDetails>
    ) {
        // validateToken must be the one returned in sendOtp's SendOtpResult.
        val disposable = WalletApi.verifyOtp(
            base64Request,
            checksum,
            otp,
            validateToken,
            DeviceInfo.deviceId(),
            Wallet.PAYTM
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(PaytmVerifyOtpLoadingAction(verifyOtpListener, this))
            .subscribe(
                {
                    PaymentEvents.logOtpValidated(authModel, Wallet.PAYTM.name, it)

                    // A null isLinked from the server is read as not linked; balance is passed
                    // through as received.
                    val walletDetails = WalletDetails(
                        wallet = Wallet.PAYTM,
                        isLinked = it.isLinked ?: false,
                        balance = it.balance,
                    )
                    verifyOtpListener.onEvent(Response.Complete(walletDetails))
                },
                { error ->
                    PaymentEvents.logOtpValidated(authModel, Wallet.PAYTM.name, null)
                    verifyOtpListener.onEvent(Response.Error(error))
                }
            )
        disposables.add(disposable)
    }

    /**
     * Called only by PaytmVerifyOtpLoadingAction when the verify request is subscribed.
     */
    fun notifyOtpVerifying(listener: ResponseListener<WalletDetails>) {
        listener.onEvent(Response.Loading)
        PaymentEvents.logEvent(authModel, "WalletOTPSubmitted", Wallet.PAYTM.name)
    }

    override fun dispose() {
        disposables.dispose()
    }

}

/**
 * pay creates an order, and the checkout result leads to verifyTransaction. The flow then ends in
 * handleVerified, failWith or fail, each of which sends one final event to the stored listener.
 */
class PaytmPaymentProvider(
    val base64Request: String,
    private val checksum: String,
    private val tags: ArrayList<String>?,
    private val discount: Double?
) : PaymentProvider {
    /**
     * Set by pay and read by every later callback. Before pay is called it is null, and
     * showLoading, fail, failWith and handleVerified emit nothing.
     */
    private var listener: ResponseListener<PaymentResult>? = null
    private val disposables = CompositeDisposable()
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun pay(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
        listener = chargeWalletListener
        PaymentEvents.start(authModel)
        // A missing success URL, failure URL or order number is sent as an empty string; tags may
        // be null.
        val disposable = ApiClients.client().createPaytmOrder(
            authModel.accountKey,
            authModel.merchantKey,
            authModel.asCustomer(),
            authModel.postPaymentUrl?.success ?: "",
            authModel.postPaymentUrl?.failure ?: "",
            authModel.orderNumber ?: "",
            authModel.amount,
            checksum,
            base64Request,
            tags
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(PaytmOrderLoadingAction(this, chargeWalletListener))
            .subscribe(
                { paytmOrder ->
                    PaymentEvents.logStep(
                        authModel,
                        "Success",
                        "PaytmPaymentInitStatus",
                        paytmOrder.createPaytmOrder.transactionRefNumber
                    )
                    // Only a created order opens checkout; a failed create ends the flow in the
                    // error branch below, without checkout.
                    startPaytm(activity, paytmOrder)
                },
                { error ->
                    PaymentEvents.logResult(authModel, Wallet.PAYTM.name, false, null, netAmount())
                    PaymentEvents.logStep(authModel, "Failed", "PaytmPaymentInitStatus")
                    chargeWalletListener.onEvent(Response.Error(error))
                }
            )
        disposables.add(disposable)
    }

    /**
     * Runs through PaytmOrderLoadingAction when the order request is subscribed, logging the net
     * amount before emitting Loading.
     */
    fun onSubscribed(listener: ResponseListener<PaymentResult>) {
        PaymentEvents.logLoading(authModel, Wallet.PAYTM.name, netAmount())
        listener.onEvent(Response.Loading)
    }

    /**
     * Uses the stored listener because verifyTransaction, reached from checkout callbacks or
     * onPaytmResult, has no listener of its own.
     */
    fun showLoading() {
        listener?.onEvent(Response.Loading)
    }

    /**
     * Wraps each nullable customer field in Input for the generated Customer type; id is passed
     * unwrapped.
     */
    private fun AuthModel.asCustomer(): Customer {
        val email = Input.fromNullable(customer.email)
        val phone = Input.fromNullable(customer.phone)
        return Customer(customer.id, phone, email, Input.fromNullable(customer.meta))
    }

    private fun startPaytm(
        activity: Activity, paytmOrder: PaytmOrderMutation.Data
    ) {
        // Reads its fields from the created order; amount is converted to a String for
        // PaytmOrderParams.
        paytmOrder.createPaytmOrder.apply {
            launchPaytm(
                activity,
                transactionRefNumber,
                merchantId,
                txnToken,
                amount.toString(),
                callbackUrl
            )
        }
    }

    private fun launchPaytm(
        activity: Activity,
        transactionRefNumber: String,
        merchantId: String,
        txnToken: String,
        amount: String,
        callbackUrl: String
    ) {
        PaymentEvents.logRequest(authModel, transactionRefNumber)
        val argument = PaytmOrderParams(
            transactionRefNumber,
            merchantId,
            txnToken,
            amount,
            callbackUrl
        )
        // A transaction response goes to verification with the order's reference number. Every
        // other callback goes to fail: FE001 for no network, userCancelled for back press and
        // FE004 for the rest.
        PaytmCheckout(argument, object : PaymentCallback {
            override fun onTransactionResponse(bundle: Bundle) {
                val paytmResponse = PaytmResponses.toJson(bundle)
                verifyTransaction(paytmResponse.toString(), transactionRefNumber)
            }

            override fun onNetworkNotAvailable() {
                fail(ErrorResult(
                    "FE001",
                    "No network connection"
                ))
            }

            override fun onAuthFailed(inErrorMessage: String) {
                fail(ErrorResult(
                    "FE004",
                    inErrorMessage
                ))
            }

            override fun onUiError(inErrorMessage: String) {
                fail(ErrorResult(
                    "FE004",
                    inErrorMessage
                ))
            }

            // The page error is flattened into one message made of the code, message and URL
            // joined by " : ".
            override fun onPageLoadError(i: Int, inErrorMessage: String, inFailingUrl: String) {
                fail(ErrorResult(
                    "FE004",
                    "$i : $inErrorMessage : $inFailingUrl"
                ))
            }

            override fun onBackPressed() {
                fail(ErrorResult.userCancelled())
            }

            override fun onTransactionCancelled(s: String, bundle: Bundle) {
                fail(ErrorResult(
                    "FE004",
                    "Transaction failed"
                ))
            }

        }).start(activity, 777)
    }

    fun onPaytmResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for 777, the code passed to start in launchPaytm, are handled; any other
        // request code is ignored and sends no event.
        if (requestCode == 777) {
            val paytmResponse = PaytmResponses.fromResult(resultCode, data)
            // The order id comes back inside the JSON of the "response" extra
            val transactionRefNumber = data?.getStringExtra("response")?.let { response ->
                if (response.isNotBlank()) {
                    // If ORDERID is missing from the JSON, optString returns an empty string.
                    val jsonResponse = JSONObject(response)
                    jsonResponse.optString("ORDERID")
                } else {
                    ""
                }
            } ?: ""

            // Example: null data, a blank response extra or JSON without ORDERID all yield "" and
            // end in fail with FE004. Only a non-empty order id goes on to verification.
            if (transactionRefNumber.isEmpty()) {
                fail(ErrorResult(
                    "FE004",
                    "Transaction failed"
                ))
            } else {
                verifyTransaction(paytmResponse.toString(), transactionRefNumber)
            }
        }
    }

    /**
     * Shared by the checkout callback and onPaytmResult. It logs the raw response, then sends it
     * with the reference number to verifyAndUpdateTxn, emitting Loading through
     * PaytmVerifyLoadingAction when subscribed.
     */
    fun verifyTransaction(paytmResponse: String?, transactionRefNumber: String) {
        PaymentEvents.logTransaction(
            authModel,
            "Success",
            paytmResponse,
            transactionRefNumber = transactionRefNumber
        )
        val disposable = ApiClients.client().verifyAndUpdateTxn(
            authModel.accountKey,
            authModel.merchantKey,
            transactionRefNumber, paytmResponse
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(PaytmVerifyLoadingAction(this))
            .subscribe(
                { verifyResult ->
                    handleVerified(verifyResult, transactionRefNumber)
                },
                { error ->
                    failWith(error)
                }
            )
        disposables.add(disposable)
    }

    private fun handleVerified(verifiedResult: VerifyAndUpdateTxnMutation.Data, transactionRefNumber: String) {
        // This flag only sets the logged step; the outcome sent to the listener depends on
        // paymentResult below.
        val status = if (verifiedResult.verifyAndUpdateTxn.status) {
            "Success"
        } else {
            "Failed"
        }

        PaymentEvents.logStep(
            authModel,
            status,
            "PaytmPaymentStatus",
            transactionRefNumber
        )

        // A null paymentResult or no stored listener leaves handled false, so the listener gets an
        // unknown error, or nothing at all if it is null.
        val result = verifiedResult.verifyAndUpdateTxn.paymentResult
        var handled = false

        if (result != null) {
            // A status that converts to 1 is logged as success; a null status is logged as
            // failure.
            PaymentEvents.logResult(
                authModel,
                Wallet.PAYTM.name,
                result.status?.toInt() == 1,
                result.subStatusName,
                netAmount()
            )
            val listener = listener
            if (listener != null) {
                listener.onEvent(Response.Complete(result.asPaymentResult()))
                handled = true
            }
        }
        if (!handled) listener?.onEvent(Response.Error(ErrorResult.unknown()))
    }

    /**
     * Handles errors from the verify request itself and forwards the throwable as is, while fail
     * handles checkout-side errors carried as ErrorResult.
     */
    private fun failWith(error: Throwable) {
        PaymentEvents.logResult(
            authModel,
            Wallet.PAYTM.name,
            false,
            null,
            netAmount())
        PaymentEvents.logStep(
            authModel,
            "Failed",
            "PaytmPaymentStatus")
        listener?.onEvent(Response.Error(error))
    }

    /**
     * Checkout callbacks and onPaytmResult share this path: log the result with the error message,
     * log a failed transaction, then emit Error.
     */
    fun fail(e: ErrorResult) {
        PaymentEvents.logResult(
            authModel,
            Wallet.PAYTM.name,
            false,
            e.message,
            netAmount()
        )
        PaymentEvents.logTransaction(
            authModel,
            "Failed",
            message = e.message
        )
        listener?.onEvent(Response.Error(e))
    }

    // Order amount minus the discount, if any
    private fun netAmount(): Double = authModel.amount - (discount ?: 0.0)

    /**
     * After this, any later verifyTransaction subscription is added to a disposed set, which
     * RxJava disposes at once.
     */
    override fun dispose() {
        disposables.dispose()
    }
}

/**
 * doOnSubscribe hook for sendOtp; accept ignores the Disposable it receives and uses only the
 * stored listener and resend flag.
 */
class PaytmSendOtpLoadingAction(
    val listener: ResponseListener<SendOtpResult>,
    val set: PaytmOtpProvider,
    val resend: Boolean
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        set.notifyOtpRequested(listener, resend)
    }
}

/**
 * doOnSubscribe hook for verifyOtp, forwarding its listener to notifyOtpVerifying.
 */
class PaytmVerifyOtpLoadingAction(
    val listener: ResponseListener<WalletDetails>,
    val set: PaytmOtpProvider
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        set.notifyOtpVerifying(listener)
    }
}

/**
 * doOnSubscribe hook for the order request in pay, handing its listener to onSubscribed.
 */
class PaytmOrderLoadingAction(
    val elevationSet: PaytmPaymentProvider,
    val listener: ResponseListener<PaymentResult>
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        elevationSet.onSubscribed(listener)
    }
}

/**
 * doOnSubscribe hook for verifyTransaction; it carries no listener and relies on the one stored by
 * pay.
 */
class PaytmVerifyLoadingAction(
    val elevationSet: PaytmPaymentProvider
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        elevationSet.showLoading()
    }
}
