package com.alralin.nonui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.upi.UpiWebViewActivity
import com.phonepe.intent.sdk.api.PhonePe

import payments.PaymentApi
import payments.PaymentDelegate
import payments.PaymentFeature
import payments.UpiGateway

/**
 * The SDK's UPI calls (AlraLin.getUpi()): each payment opens the UPI screen or the collect page
 * for a result under the caller's request code. The calls that the SDK's facade (PaymentApi) has run
 * through it, under its checks.
 */
object UpiOps {
    private val api: PaymentApi = PaymentDelegate(PaymentFeature())

    /** Sets up the PhonePe SDK with the application, as AlraLin.init does once. */
    fun init(application: Application) {
        PhonePe.init(application)
    }

    /** Whether the SDK's own route for [upi] can pay on this device (the listener gets a UpiAvailability). */
    fun shouldShowUpiSDK(upi: UPI, base64Request: String, checksum: String, listener: ResponseListener<UpiAvailability>) {
        UpiGateway.checkUpiAvailability(upi, base64Request, checksum, listener)
    }

    /** Google Pay; [packageNames] go with the order as its tags. */
    fun payWithGPay(activity: Activity, base64Request: String, checksum: String, packageNames: List<String>?, requestCode: Int) {
        UpiGateway.payWithOffers(activity, base64Request, checksum, packageNames, requestCode)
    }

    fun payWithPhonePe(activity: Activity, base64Request: String, checksum: String, packageNames: List<String>?, requestCode: Int) {
        UpiGateway.payWithOfferList(activity, base64Request, checksum, packageNames, requestCode)
    }

    fun getDeviceUpiApps(context: Context, listener: ResponseListener<UpiAppsResponse>) {
        api.fetchUpiApps(context, "", "", listener)
    }

    /** Whether the merchant takes payments by UPI ID, from the gateway. */
    fun getUpiCollectAvailability(base64Request: String, checksum: String, listener: ResponseListener<UpiCollectAvailability>) {
        UpiGateway.fetchCollectAvailability(base64Request, checksum, listener)
    }

    /** The device's UPI apps that can pay the order, for the UPI options screen. */
    fun getUpiAppsList(activity: Activity, base64Request: String, checksum: String, listener: ResponseListener<UpiAppsResponse>) {
        api.fetchUpiApps(activity, base64Request, checksum, listener)
    }

    fun payWithVPA(activity: Activity, base64Request: String, checksum: String, vpa: String, requestCode: Int) {
        api.startVpaPayment(activity, requestCode, base64Request, checksum, vpa)
    }

    /** The collect page for [vpa], for the caller to launch. */
    fun getVpaIntent(context: Context, base64Request: String, checksum: String, vpa: String, requestCode: Int): Intent =
        UpiWebViewActivity.createIntent(context, base64Request, checksum, vpa)

    fun payWithUpiIntentAppName(activity: Activity, base64Request: String, checksum: String, upiAppName: String, requestCode: Int) {
        api.startUpiAppPayment(activity, requestCode, base64Request, checksum, upiAppName)
    }

    fun payWithUpiApp(activity: Activity, base64Request: String, checksum: String, upiApp: UpiApp, requestCode: Int) {
        UpiGateway.payWithUpiApp(activity, base64Request, checksum, upiApp, requestCode)
    }
}
