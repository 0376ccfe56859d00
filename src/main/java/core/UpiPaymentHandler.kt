package core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import com.alralin.graphql.api.UPIMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentInstrument
import o.OptionalInput
import o.PaymentAnalytics
import o.UpiResultParser

/**
 * State set in one callback is read in later ones, so calls are expected in order: startPayment
 * first, then handleResult once the launched app returns.
 */
class UpiPaymentHandler<T>(private val mResponseListener: ResponseListener<T>) : Cancellable {
    private var activity: Activity? = null
    /**
     * Set only when the order is created, so a result that arrives before then is verified with an
     * empty reference.
     */
    private var transactionRefNumber: String? = null
    private val packageName = "com.google.android.apps.nbu.paisa.user"

    /**
     * Both are built on first access through Kotlin's synchronized lazy, with the provider objects
     * as initializers: solver comes from PaymentApiHolder, and spans is a new RequestGroup.
     */
    private val solver by lazy(PaymentApiProvider)
    private val spans by lazy(RequestGroupProvider)

    override fun cancel() = spans.cancel()

    /**
     * Only reports availability and creates no order: Loading is sent first, then Complete with
     * UpiAvailability.
     */
    fun startUpi(context: Context, base64Request: String, checksum: String) {
        mResponseListener.onEvent(Response.Loading)
        launchUpi(base64Request, isUpiInstalled(context))
    }

    private fun isUpiInstalled(context: Context): Boolean {
        val uri = Uri.parse("upi://pay")
        val upiIntent = Intent(Intent.ACTION_VIEW, uri)
        val upiActivitiesList = context.packageManager.queryIntentActivities(upiIntent, PackageManager.MATCH_DEFAULT_ONLY)
        for (i in upiActivitiesList) {
            if (i.activityInfo.packageName == packageName) {
                return true
            }
        }
        return false
    }

    /**
     * A missing app is reported as Complete with UPI_NOT_REGISTERED, not as an Error.
     */
    private fun launchUpi(request: String, isUpiInstalled: Boolean) {
        val availabilityCode = if (isUpiInstalled) AvailabilityCode.SUCCESS else AvailabilityCode.UPI_NOT_REGISTERED
        mResponseListener.onEvent(Response.Complete(
                UpiAvailability(UPI.GPAY, isUpiInstalled, availabilityCode)))
        PaymentAnalytics.trackUpiFetchBlacklistAppsInitStatus(request, isUpiInstalled)
    }

    /**
     * Only starts the order request; the payment outcome arrives later through handleResult.
     */
    override fun startPayment(activity: Activity, base64Request: String, checksum: String, requestCode: Int, allowedPayMethods: ArrayList<String>?) {
        mResponseListener.onEvent(Response.Loading)
        placeUpiOrder(activity, base64Request, checksum, requestCode)
    }

    /**
     * OK and CANCELED both go to server verification with the parsed response, so the server's
     * answer decides the outcome. Any result code other than OK, CANCELED or 1 gets no
     * verification and no listener event.
     */
    override fun handleResult(base64Request: String, resultCode: Int, data: Intent?) {
        val response = UpiResultParser.parse(resultCode, data)
        val responseData = response.getJSONObject("responseData").toString()
        val responseString = response.getString("resultCodeString")
        PaymentAnalytics.trackGPayPaymentEnd(base64Request, responseData, responseString)

        when(resultCode){
            Activity.RESULT_OK -> {
                onVerified(base64Request, response.toString())
            }

            Activity.RESULT_CANCELED -> {
                onVerified(base64Request, response.toString())
            }

            // Result code 1 carries an error code in the intent.
            1 -> {
                // A missing extra gives 8, and a null intent gives null; statusMessage maps both
                // to the generic text. Example: 405 becomes Merchant Account Error.
                val errorCode = data?.getIntExtra("errorCode", 8)
                response.put("statusCode", errorCode)
                response.put("statusCodeString", statusMessage(errorCode))
                onVerified(base64Request, response.toString())
            }

        }

    }

    private fun placeUpiOrder(activity: Activity, base64Request: String, s: String, code: Int) {
        this.activity = activity
        // onVerified decodes the request again, so handleResult must receive the same
        // base64Request.
        val authModel = base64Request.asAuthModel()
        // A missing success URL, failure URL or order number is sent as an empty string. On
        // failure, doOnError records a failed init before onFailure sends an Error to the
        // listener.
        spans
                .start(solver
                .createUpiOrder(authModel.accountKey, authModel.merchantKey,
                        Customer(authModel.customer.id,
                                OptionalInput.fromNullable(authModel.customer.phone),
                                OptionalInput.fromNullable(authModel.customer.email), OptionalInput.fromNullable(authModel.customer.meta)),
                        authModel.postPaymentUrl?.success ?: "", authModel.postPaymentUrl?.failure ?: "",
                        authModel.orderNumber ?: "",
                        authModel.amount,
                        s,
                        base64Request,
                        PaymentInstrument.GPAY)
                .subscribeOn(RequestStopper.create())
                .observeOn(ErrorHandlerFactory.create())
                .doOnSubscribe { PaymentAnalytics.trackGPayPaymentInit(base64Request) }
                .doOnError { PaymentAnalytics.trackGPayPaymentInitStatus(base64Request, false, null) }
                .subscribe({ onUpiOrderReady(it, base64Request, code) }, ::onFailure))
    }

    private fun onUpiOrderReady(data: UPIMutation.Data, request: String, code: Int) {
        transactionRefNumber = data.createUPIOrder.transactionRefNumber
        PaymentAnalytics.trackGPayPaymentInitStatus(request, true, transactionRefNumber ?: "")
        PaymentAnalytics.trackGPayPaymentStart(request)
        // Launches the app from the activity saved in placeUpiOrder, passing code so the caller
        // can route the result to handleResult. A missing request JSON becomes an empty string.
        UpiLauncher.create().valueOf(activity, data.createUPIOrder.requestJsonString ?: "", code)
    }

    private fun onFailure(error: Throwable) {
        mResponseListener.onEvent(Response.Error(error))
    }

    /**
     * Sends the app's response together with the stored transaction reference; a failure is
     * tracked and then reported through onFailure.
     */
    private fun onVerified(base64Request: String, response: String) {
        val authModel = base64Request.asAuthModel()
        spans
                .start(solver
                .verifyAndUpdateTxn(authModel.accountKey, authModel.merchantKey,
                        transactionRefNumber ?: "", response)
                .subscribeOn(RequestStopper.create())
                .observeOn(ErrorHandlerFactory.create())
                .doOnError { PaymentAnalytics.trackGPayPaymentStatus(base64Request, false) }
                .subscribe({ onPaymentResult(base64Request, it) }, ::onFailure))
    }

    private fun onPaymentResult(request: String, data: VerifyAndUpdateTxnMutation.Data) {
        PaymentAnalytics.trackGPayPaymentStatus(request, true)
        // A verified result with no paymentResult is reported as an unknown error instead of
        // Complete.
        data.verifyAndUpdateTxn.paymentResult?.also {
            mResponseListener.onEvent(Response.Complete(it.toPaymentResponse()))
        } ?: mResponseListener.onEvent(Response.Error(ErrorResult.unknown()))
    }

    /**
     * Only 409 and 405 have their own text; every other code, including null, gets the generic
     * message.
     */
    private fun statusMessage(errorCode: Int?): String {

        return when(errorCode) {

            409 -> "Buyer Account Error"

            405 -> "Merchant Account Error"

            else -> "Internal Error in Google Pay"

        }

    }

}
