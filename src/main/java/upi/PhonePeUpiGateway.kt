package upi

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.apollographql.apollo.api.Input
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import com.alralin.graphql.api.CheckPhonePeAvailabilityQuery
import com.alralin.graphql.api.PhonePeOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.phonepe.intent.sdk.api.AvailabilityCheckRequest
import com.phonepe.intent.sdk.api.CheckPhonePeAvailabilityCallback
import com.phonepe.intent.sdk.api.PhonePe
import com.phonepe.intent.sdk.api.ShowPhonePeCallback
import com.phonepe.intent.sdk.api.TransactionRequest
import com.phonepe.intent.sdk.api.TransactionRequestBuilder
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import o.PaymentAnalytics
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * Drives two PhonePe flows and reports every outcome to mResponseListener as Response events. The
 * availability flow runs initPhonePe, then a backend query, then the SDK availability check, and
 * falls back to a UPI registration check if that chain fails. The payment flow runs
 * startTransaction, then a backend order, then the PhonePe intent, then handleActivityResult, then
 * backend verification. State carried between the steps of a flow is kept in the activity and
 * transactionId fields.
 */
internal class PhonePeUpiGateway<T>(private val mResponseListener: ResponseListener<T>) : UpiGateway {
    /**
     * Lazily created, so the GraphQL client is not obtained until the first request is made.
     */
    private val solver by lazy { GraphQlClient.graphQlInterface() }
    /**
     * Holds every subscription made here, so dispose() can cancel in-flight backend requests and
     * SDK callbacks. Once a subscription is disposed, its callbacks no longer reach the listener.
     */
    private val disposables = CompositeDisposable()
    private val upi: UPI = UPI.PHONEPE
    /**
     * Set by startActivityWithOrder and read later by startPhonePeTransaction. The order is
     * created asynchronously, so the Activity has to outlive that call.
     */
    private var activity: Activity? = null
    /**
     * Written by onOrderCreated and sent by verifyAndUpdate. It keeps the value from the most
     * recent order until another order replaces it.
     */
    private var transactionId: String? = null

    override fun dispose() {
        // clear() rather than dispose() leaves the container usable, so the gateway can start new
        // requests after this call.
        disposables.clear()
    }

    /**
     * Initialises the PhonePe SDK and checks whether PhonePe is available.
     */
    fun initPhonePe(context: Context, base64Request: String, checksum: String) {
        // If either value is empty, the SDK is not initialised and the listener receives no event
        // at all.
        if (!TextUtils.isEmpty(base64Request) && !TextUtils.isEmpty(checksum)) {
            // The SDK must be initialised before the checkAvailability and isUPIAccountRegistered
            // calls that the availability chain makes later.
            PhonePe.init(context)
            mResponseListener.onEvent(Response.Loading)
            checkAvailability(base64Request, checksum)
        }
    }

    override fun startTransaction(
        activity: Activity,
        base64Request: String,
        checksum: String,
        requestCode: Int,
        upiAppBlackList: ArrayList<String>?
    ) {
        // Loading is sent synchronously, before any network work, so the listener always sees it
        // before the later Complete or Error.
        mResponseListener.onEvent(Response.Loading)
        startActivityWithOrder(activity, base64Request, checksum, requestCode, upiAppBlackList)
    }

    /**
     * Handles the PhonePe activity result and verifies the transaction.
     */
    override fun handleActivityResult(base64Request: String, requestCode: Int, data: Intent?) {
        // Both the responseData object and the resultCodeString key must be present. org.json
        // getters throw JSONException on a missing key, and nothing here catches it.
        val results = TransactionResultParser.parseResult(requestCode, data)
        val responseData = results.getJSONObject("responseData")
            .toString()
        val resultString = results.getString("resultCodeString")
        PaymentAnalytics.trackPpePaymentEnd(base64Request, responseData, resultString)
        // The whole parsed result is serialised and sent as the verification body, not only the
        // responseData part used for analytics.
        verifyAndUpdate(base64Request, results.toString())
    }

    /**
     * Verifies and updates the transaction after the payment callback is obtained.
     */
    private fun verifyAndUpdate(base64Request: String, base64Body: String) {
        // Credentials are decoded again from base64Request on each call; no parsed copy is cached
        // between steps.
        val authModel = base64Request.asAuthModel()
        val accountId = authModel.accountKey
        val accessKey = authModel.merchantKey
        // If no order has been created yet, an empty transaction id is sent.
        val txnId = (transactionId ?: "")
        // The request runs on the io scheduler and results arrive on the main thread. doOnError
        // records a failed status before the error reaches the listener. The success status is
        // recorded in onVerified.
        disposables.add(
            solver.verifyAndUpdateTxn(accountId, accessKey, txnId, base64Body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError { PaymentAnalytics.trackPpePaymentStatus(base64Request, false) }
                .subscribe(
                    { onVerified(base64Request, it) },
                    { mResponseListener.onEvent(Response.Error(it)) })
        )
    }

    private fun onVerified(base64Request: String, response: VerifyAndUpdateTxnMutation.Data) {
        PaymentAnalytics.trackPpePaymentStatus(base64Request, true)
        val paymentDetails = response.verifyAndUpdateTxn.paymentResult
        // A successful call with no paymentResult is still reported as an unknown error, even
        // though analytics has already logged success.
        if (paymentDetails == null) {
            mResponseListener.onEvent(Response.Error(ErrorResult.unknown()))
        } else {
            mResponseListener.onEvent(Response.Complete(PaymentResultMapper.toPaymentResult(paymentDetails)))
        }
    }

    /**
     * Creates a PhonePe order and starts the transaction once the order is created.
     */
    private fun startActivityWithOrder(
        activity: Activity,
        base64Request: String,
        checksum: String,
        requestCode: Int,
        upiAppBlackList: ArrayList<String>?
    ) {
        // Saved before the asynchronous order request so that onOrderCreated can launch PhonePe
        // from this Activity.
        this.activity = activity
        val authModel = base64Request.asAuthModel()
        val accountId = authModel.accountKey
        val accessKey = authModel.merchantKey
        // Nullable customer fields are wrapped as Apollo Input values, while the customer id is
        // passed directly.
        val email = Input.fromNullable(authModel.customer.email)
        val phone = Input.fromNullable(authModel.customer.phone)
        val customerId = authModel.customer.id
        val customMeta = Input.fromNullable(authModel.customer.meta)
        val customer = Customer(customerId, phone, email, customMeta)

        // Missing post-payment URLs or order number become empty strings rather than nulls in the
        // order request.
        val successUrl = (authModel.postPaymentUrl?.success ?: "")
        val failureUrl = (authModel.postPaymentUrl?.failure ?: "")
        val orderId = (authModel.orderNumber ?: "")
        disposables.add(
            solver.createPhonePeOrder(
                accountId,
                accessKey,
                customer,
                successUrl,
                failureUrl,
                orderId,
                authModel.amount,
                checksum,
                base64Request,
                upiAppBlackList
            )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { PaymentAnalytics.trackPpePaymentInit(base64Request) }
                .doOnError { PaymentAnalytics.trackPpePaymentInitStatus(base64Request, false) }
                .subscribe(
                    { onOrderCreated(base64Request, requestCode, it) },
                    { mResponseListener.onEvent(Response.Error(it)) })
        )
    }

    /**
     * Runs on the main thread once the backend returns the order. It stores the transaction id,
     * converts the headers and launches PhonePe with the backend's body, checksum and endpoint
     * instead of the caller's request.
     */
    private fun onOrderCreated(base64Request: String, requestCode: Int, response: PhonePeOrderMutation.Data) {
        // Stored before PhonePe is launched, because verifyAndUpdate needs it once the activity
        // result returns.
        transactionId = response.createPhonePeOrder.transactionId
        PaymentAnalytics.trackPpePaymentInitStatus(base64Request, true)
        val headers = response.createPhonePeOrder.headers
        val phonePeHeaders = HashMap<String, String>()
        // headers is a JSON object string, and every value is flattened to text. For example,
        // {"a":"x","b":1} becomes the map a→"x", b→"1".
        val jsonObject = JSONObject(headers)
        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            // A key whose value cannot be read is left out, and the remaining headers are still
            // sent.
            try {
                val value = jsonObject.get(key)
                phonePeHeaders[key] = value.toString()
            } catch (e: JSONException) {
                // Headers that cannot be read are skipped
            }
        }
        PaymentAnalytics.trackPpePaymentStart(base64Request)
        startPhonePeTransaction(
            response.createPhonePeOrder.base64Body,
            response.createPhonePeOrder.checksum,
            response.createPhonePeOrder.apiEndPoint,
            phonePeHeaders,
            requestCode
        )
    }
    
    /**
     * Start Activity with PhonePE app choose intent.
     *
     * Reports an error to the listener if no activity can handle the intent.
     */
    private fun startPhonePeTransaction(base64Body: String, checksum: String, apiEndPoint: String, phonePeHeaders: HashMap<String, String>, requestCode: Int) {
        val request: TransactionRequest = TransactionRequestBuilder()
            .setData(base64Body)
            .setChecksum(checksum)
            .setUrl(apiEndPoint)
            .setHeaders(phonePeHeaders)
            .build()
        try {
            // The PhonePe result returns to this Activity under requestCode, and its data is what
            // handleActivityResult parses.
            activity?.startActivityForResult(PhonePe.getTransactionIntent(request), requestCode)
        } catch (exception: ActivityNotFoundException) {
            exception.message
            // If no installed app can handle the intent, the listener receives an unknown error
            // instead of a crash.
            mResponseListener.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    /**
     * Any error anywhere in the backend-then-SDK chain is not reported to the listener. Instead it
     * triggers the registration-check fallback.
     */
    private fun checkAvailability(base64Request: String, checksum: String) {
        disposables.add(
            fetchAvailability(base64Request, checksum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onAvailability(base64Request, it) },
                    { checkUpiRegistration(base64Request) }
                )
        )
    }

    private fun onAvailability(base64Request: String, data: AvailabilityData) {
        // Reports the SDK's verdict as a completed UpiAvailability, then logs whether PhonePe
        // should be shown.
        val upiAvailability = UpiAvailability(upi, data.isAvailable, data.code)
        mResponseListener.onEvent(Response.Complete(upiAvailability))
        PaymentAnalytics.trackPpeShouldShow(base64Request, data.isAvailable)
    }

    /**
     * A two-stage chain. Each backend result is switched into an SDK availability check that uses
     * the body and checksum issued by the backend.
     */
    private fun fetchAvailability(base64Request: String, checksum: String): Observable<AvailabilityData> {
        return checkPhonePeAvailability(base64Request, checksum)
            .switchMap(Function { phonePeAvailabilityCheck(base64Request, it) })
            .subscribeOn(Schedulers.io())
    }

    private fun phonePeAvailabilityCheck(base64Request: String, it: Base64NChecksumModel): Observable<AvailabilityData> {
        // Wraps the callback-based SDK check as an Observable that emits one AvailabilityData and
        // then completes.
        return Observable.create(ObservableOnSubscribe<AvailabilityData> { emitter ->
            try {
                PhonePe.checkAvailability(
                    AvailabilityCheckRequest.AvailabilityCheckRequestBuilder()
                        .setData(it.base64String)
                        .setChecksum(it.checksumString).build(),
                    CheckPhonePeAvailabilityCallback { isAvailable, responseCode ->
                        PaymentAnalytics.trackPpeIsAvailable(
                            base64Request,
                            isAvailable,
                            responseCode
                        )
                        // The SDK code is mapped to AvailabilityCode. "NO_VALID_INSTRUMENT" gives
                        // HEALTH_DOWN whatever isAvailable says. An unknown code with
                        // isAvailable=true gives SUCCESS, and with false gives UPI_NOT_REGISTERED.
                        val code: AvailabilityCode = when (responseCode) {
                            "PHONEPE_APP_NOT_INSTALLED" -> AvailabilityCode.APP_NOT_INSTALLED
                            "UPI_NOT_REGISTERED" -> AvailabilityCode.UPI_NOT_REGISTERED
                            "NO_VALID_INSTRUMENT" -> AvailabilityCode.HEALTH_DOWN
                            "SUCCESS" -> AvailabilityCode.SUCCESS
                            else -> if (isAvailable) AvailabilityCode.SUCCESS else AvailabilityCode.UPI_NOT_REGISTERED
                        }
                        emitter.onNext(AvailabilityData(isAvailable, code))
                        emitter.onComplete()
                    })
            } catch (ex: Exception) {
                // A thrown SDK exception becomes an error. Through checkAvailability, that error
                // leads to the registration fallback, and the original exception is not passed on.
                emitter.onError(Throwable("Invalid Request"))
            }
        })
    }

    private fun checkPhonePeAvailability(base64Request: String, checksum: String): Observable<Base64NChecksumModel> {
        val authModel = base64Request.asAuthModel()
        val accessKey = authModel.merchantKey
        val accountId = authModel.accountKey
        val customerId = authModel.customer.id
        val phone = authModel.customer.phone
        // Only the customer id and phone are sent for this check, and a missing phone is sent as
        // an empty string.
        val customer = Customer(customerId, Input.fromNullable(phone ?: ""))
        return solver.checkPhonePeAvailability(accessKey, accountId, customer, checksum, base64Request).switchMap(Function { availabilityModel(it) })
    }

    private fun availabilityModel(data: CheckPhonePeAvailabilityQuery.Data): Observable<Base64NChecksumModel> {
        // If the backend returns an empty body or checksum, the chain errors. That error takes the
        // same fallback path as a network failure.
        return if (TextUtils.isEmpty(data.phonepeAvailability?.base64Body) || TextUtils.isEmpty(
                data.phonepeAvailability?.checksum
            )
        ) {
            Observable.error(Throwable("Invalid base64 and Checksum"))
        } else {
            Observable.just(
                Base64NChecksumModel(
                    data.phonepeAvailability?.base64Body ?: "",
                    data.phonepeAvailability?.checksum ?: ""
                )
            )
        }
    }

    /**
     * No subscribeOn is needed here because upiRegistrationStatus already subscribes on io.
     */
    private fun checkUpiRegistration(base64Request: String) {
        disposables.add(
            upiRegistrationStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onRegistration(base64Request, it) },
                    { onRegistrationFailed(it) })
        )
    }

    private fun onRegistration(base64Request: String, data: AvailabilityData) {
        // Analytics records the primary check as unavailable with reason "timed_out", whatever
        // error caused the fallback.
        PaymentAnalytics.trackPpeIsAvailable(
            base64Request,
            false,
            "timed_out"
        )
        PaymentAnalytics.trackPpeShouldShow(base64Request, data.isAvailable)
        val upiAvailability = UpiAvailability(upi, data.isAvailable, data.code)
        mResponseListener.onEvent(Response.Complete(upiAvailability))
    }

    private fun onRegistrationFailed(error: Throwable) {
        // A failure here is still reported as Complete, with available=false and REQUEST_FAILED.
        // As a result, the availability flow never sends Response.Error.
        mResponseListener.onEvent(Response.Complete(UpiAvailability(upi, false, AvailabilityCode.REQUEST_FAILED)))
        error.printStackTrace()
    }

    private fun upiRegistrationStatus(): Observable<AvailabilityData> {
        return Observable.create(ObservableOnSubscribe<AvailabilityData> { emitter ->
            try {
                PhonePe.isUPIAccountRegistered(ShowPhonePeCallback { show ->
                    val code = if (show) AvailabilityCode.SUCCESS else AvailabilityCode.UPI_NOT_REGISTERED
                    emitter.onNext(AvailabilityData(show, code))
                    emitter.onComplete()
                })
            } catch (ex: java.lang.Exception) {
                // An SDK exception is emitted as a normal REQUEST_FAILED result rather than an
                // error, so onRegistration handles it instead of onRegistrationFailed.
                emitter.onNext(
                    AvailabilityData(
                        false,
                        AvailabilityCode.REQUEST_FAILED
                    )
                )
                emitter.onComplete()
            }
        }).subscribeOn(Schedulers.io())
    }
}
