package payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import com.alralin.commons.AvailabilityCode
import com.alralin.commons.HealthStatus
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UPI
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppHealth
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.graphql.type.Customer
import com.alralin.ui.upi.UPIOptionListActivity
import com.apollographql.apollo.api.Input
import com.alralin.upi.UpiActivity
import com.alralin.upi.UpiWebViewActivity

import lib.ContextHolder
import o.PaymentServiceProvider
import upi.PhonePeUpiGateway

/**
 * The UPI payments of the SDK: each opens the UPI screen (UpiActivity) for its route, or the
 * collect page (UpiWebViewActivity) for a VPA, for a result under the caller's request code.
 */
object UpiGateway {
    private const val GPAY_PACKAGE = "com.google.android.apps.nbu.paisa.user"

    /** PhonePe, with the order's offer tags. */
    fun payWithOfferList(activity: Activity, base64: String, checkSum: String, offerTags: List<String>?, requestCode: Int) {
        activity.startActivityForResult(UpiActivity.createIntent(activity, base64, checkSum, UPI.PHONEPE, offerTags), requestCode)
    }

    /** Google Pay, with the order's offer tags. */
    fun payWithOffers(activity: Activity, base64: String, checkSum: String, offerTags: List<String>?, requestCode: Int) {
        activity.startActivityForResult(UpiActivity.createIntent(activity, base64, checkSum, UPI.GPAY, offerTags), requestCode)
    }

    /** The installed UPI app of that name; one that is not installed ends in the screen's error result. */
    fun payWithUpiApp(activity: Activity, base64: String, checkSum: String, upiAppName: String, requestCode: Int) {
        val app = deviceUpiApps(activity).firstOrNull { it.displayName == upiAppName }
        val intent = if (app != null) {
            UpiActivity.createUpiAppIntent(activity, base64, checkSum, app)
        } else {
            UpiActivity.createErrorIntent(activity, "FE003", "$upiAppName is not installed")
        }
        activity.startActivityForResult(intent, requestCode)
    }

    fun payWithUpiApp(activity: Activity, base64: String, checkSum: String, upiApp: UpiApp, requestCode: Int) {
        activity.startActivityForResult(UpiActivity.createUpiAppIntent(activity, base64, checkSum, upiApp), requestCode)
    }

    fun payWithVpa(activity: Activity, base64: String, checkSum: String, vpa: String, requestCode: Int) {
        activity.startActivityForResult(UpiWebViewActivity.createIntent(activity, base64, checkSum, vpa), requestCode)
    }

    /** The apps on the device that take a upi://pay intent. */
    fun fetchUpiApps(context: Context, listener: ResponseListener<UpiAppsResponse>) {
        listener.onEvent(Response.Complete(UpiAppsResponse(ArrayList(deviceUpiApps(context)))))
    }

    /**
     * PhonePe asks the gateway and the PhonePe SDK; another route is available when its app is
     * installed (Google Pay) or any UPI app is (UPI intent).
     */
    fun checkUpiAvailability(upi: UPI, base64: String?, checkSum: String?, listener: ResponseListener<UpiAvailability>) {
        val context = ContextHolder.get()
        when (upi) {
            UPI.PHONEPE -> PhonePeUpiGateway(listener).initPhonePe(context, base64 ?: "", checkSum ?: "")
            UPI.GPAY -> listener.onEvent(Response.Complete(availability(upi, deviceUpiApps(context).any { it.packageName == GPAY_PACKAGE })))
            else -> listener.onEvent(Response.Complete(availability(upi, deviceUpiApps(context).isNotEmpty())))
        }
    }

    /** The UPI options screen (the device's UPI apps, or paying by UPI ID), for a result under [requestCode]. */
    fun startUpiFlow(activity: Activity, requestCode: Int, base64: String, checkSum: String) {
        activity.startActivityForResult(UPIOptionListActivity.newIntent(activity, base64, checkSum), requestCode)
    }

    /** Whether the merchant takes payments by UPI ID (collect), with the instrument's health, from the gateway. */
    fun fetchCollectAvailability(base64: String, checkSum: String, listener: ResponseListener<UpiCollectAvailability>) {
        val auth = base64.asAuthModel()
        val customer = Customer(auth.customer.id, Input.fromNullable(auth.customer.phone), Input.fromNullable(auth.customer.email), Input.absent())
        PaymentServiceProvider.service().getUpiCollectAvailability(auth.merchantKey, auth.accountKey, customer, checkSum, base64)
            .map { data ->
                val collect = data.upiCollectAvailability ?: throw IllegalStateException("The gateway gave no UPI collect availability")
                UpiCollectAvailability(!collect.isDisabled, collect.health?.let {
                    UpiAppHealth(HealthStatus.getObject(it.disablePayment == true, it.message).rank, it.message, it.textColor, it.icon?.src ?: "")
                })
            }
            .deliverTo(listener)
    }

    private fun availability(upi: UPI, installed: Boolean) =
        UpiAvailability(upi, installed, if (installed) AvailabilityCode.SUCCESS else AvailabilityCode.APP_NOT_INSTALLED)

    internal fun deviceUpiApps(context: Context): List<UpiApp> {
        val pm = context.packageManager
        return pm.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), PackageManager.MATCH_DEFAULT_ONLY)
            .map { UpiApp(it.activityInfo.packageName, it.activityInfo.name, it.loadLabel(pm).toString(), null) }
    }
}
