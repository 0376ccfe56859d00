package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import com.alralin.commons.upi.UPI
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.KycInfo
import com.alralin.nonui.AlraLin
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableMap
import common.AppFeature
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import lib.ContextHolder
import org.json.JSONObject

/**
 * The app's side of the payment SDK (AlraLin): the payments that JS starts, the SDK's answers as
 * maps for JS, and the UPI apps' availability.
 */
object D11PaymentManager {

    /** The request code of the wallet account (onboarding) screen. */
    const val WALLET_ACCOUNT_REQUEST_CODE = 700

    /** A UPI app as JS sees it: whether the SDK's own route pays with it, and whether it can pay. */
    data class UPIApp(val appName: String, val isSdkFlow: Boolean, var isAvailable: Boolean)

    /**
     * Creates the user's wallet account (the SDK's wallet onboarding) with the KYC details JS hands
     * on; with [isJitEnabled] the winnings are moved to it once it is made.
     */
    fun startWalletAccountCreation(
        activity: Activity, base64: String, checksum: String, firstName: String, lastName: String,
        dob: String, pan: String, isJitEnabled: Boolean, winnings: Double?
    ) {
        val walletInfo = DreamXWalletInfo(KycInfo(firstName, lastName, pan, dob), isJitEnabled, winnings)
        AlraLin.getWallet().linkWallet(activity, WALLET_ACCOUNT_REQUEST_CODE, base64, checksum, walletInfo)
    }

    /**
     * The wallet account screen's outcome ([WALLET_ACCOUNT_REQUEST_CODE]; other results are not the
     * account's): the account of [walletName] is made when the screen ends OK, else it ended with
     * the SDK's error, tracked through the app's analytics.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, walletName: String, appFeature: AppFeature) {
        if (requestCode != WALLET_ACCOUNT_REQUEST_CODE) return
        val error = data?.getStringExtra("result")?.let { JSONObject(it).optJSONObject("errorResult") }
        val created = resultCode == Activity.RESULT_OK && error == null
        appFeature.trackEvents(
            NewEvents("WalletAccountCreation").addProperty("walletName", walletName).addProperty("isSuccess", created)
                .addProperty("errorCode", error?.optString("code") ?: "")
        )
    }

    /** Resolves a wallet link: linked when the wallet screen ends OK, else the SDK's error. */
    fun handleLinkResult(resultCode: Int, data: Intent?, walletChannel: String, callback: Promise) {
        if (resultCode == Activity.RESULT_OK) {
            callback.resolve(toWritableMap(hashMapOf("success" to true, "walletChannel" to walletChannel)))
        } else {
            callback.resolve(resultMap(data))
        }
    }

    /** The deposit channel that the SDK's route for [upi] pays through; none for other routes. */
    fun getAlraLinChannelFromUpi(upi: UPI): DepositChannel? = when (upi) {
        UPI.GPAY -> DepositChannel.GOOGLEPAY
        UPI.PHONEPE -> DepositChannel.PHONEPE
        else -> null
    }

    /**
     * Whether a UPI app of the device has [appPackage], from the SDK's list of the device's UPI
     * apps. The caller's [packageName] and [identifier] name its request; the device's list
     * needs neither.
     */
    fun isPaymentAppAvailable(appPackage: String, packageName: String, identifier: String): Observable<Boolean> =
        Observable.create { emitter ->
            AlraLin.getUpi().getDeviceUpiApps(ContextHolder.get(), AppPackageListener(emitter, appPackage))
        }

    /** Whether a UPI app of the device goes by the payment mode's [mode] name. */
    fun isPaymentModeAvailable(mode: String, packageName: String, identifier: String): Observable<Boolean> =
        Observable.create { emitter ->
            AlraLin.getUpi().getDeviceUpiApps(ContextHolder.get(), UpiAvailabilityCallback(emitter, mode))
        }

    /**
     * A failed or cancelled payment screen's answer for JS: success false with the SDK's error
     * (its "result" extra), or with no error when the screen gave none.
     */
    fun resultMap(data: Intent?): WritableMap {
        val map = hashMapOf<String, Any>("success" to false)
        val error = data?.getStringExtra("result")?.let { JSONObject(it).optJSONObject("errorResult") }
        if (error != null) {
            map["errorCode"] = error.optString("code")
            map["errorMessage"] = error.optString("message")
        }
        return toWritableMap(map)
    }

    /** [values] as a JS map; a [UPIApp] becomes a map of its fields. */
    fun toWritableMap(values: Map<String, Any?>): WritableMap {
        val map = Arguments.createMap()
        for ((key, value) in values) {
            when (value) {
                null -> map.putNull(key)
                is Boolean -> map.putBoolean(key, value)
                is Int -> map.putInt(key, value)
                is Number -> map.putDouble(key, value.toDouble())
                is UPIApp -> map.putMap(key, toWritableMap(
                    mapOf("appName" to value.appName, "isSdkFlow" to value.isSdkFlow, "isAvailable" to value.isAvailable)
                ))
                else -> map.putString(key, value.toString())
            }
        }
        return map
    }
}

/** Hands each answer of an availability check to [onResult]. */
fun <T : Any> Observable<T>.query(onResult: (T) -> Unit): Disposable = subscribe { onResult(it) }
