package payments

import android.app.Activity
import android.content.Intent

import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum

import core.PayLaterService

/**
 * Pay later (LazyPay): the pay-later screen (com.alralin.ui.paylater.PayLaterActivity, named by class
 * as it is not built yet) for a payment, the gateway's BNPL calls for the rest.
 */
object PayLaterGateway {

    fun startPayment(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTags: ArrayList<String>?, vendor: PayLaterEnum) {
        activity.startActivityForResult(
            Intent().setClassName(activity, "com.alralin.ui.paylater.PayLaterActivity")
                .putExtra("base64_request", base64)
                .putExtra("checksum", checkSum)
                .putStringArrayListExtra("offer_tags", offerTags),
            requestCode
        )
    }

    fun fetchAvailability(base64: String, checkSum: String, listener: ResponseListener<PayLaterAvailbilityDetails>, vendor: PayLaterEnum) {
        PayLaterService.getEligibility(base64, checkSum, listener)
    }

    /** Pays with the linked pay-later account (auto debit); the listener gets the payment's result. */
    fun fetchDetails(base64: String, checkSum: String, listener: ResponseListener<PaymentResult>) {
        PayLaterService.autoDebit(base64, checkSum, null, listener)
    }

    /** Whether the customer may pay later for this order. */
    fun checkEligibility(base64: String, checkSum: String, listener: ResponseListener<Boolean>, vendor: PayLaterEnum) {
        PayLaterService.getEligibility(base64, checkSum, ResponseListener<PayLaterAvailbilityDetails> { response ->
            listener.onEvent(if (response is Response.Complete<*>) Response.Complete((response.data as PayLaterAvailbilityDetails).isEligible) else response)
        })
    }
}
