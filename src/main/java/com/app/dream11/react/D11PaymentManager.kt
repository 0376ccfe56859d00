package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import app.PaymentResponseMapper
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.upi.UPI
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.KycInfo
import com.alralin.nonui.AlraLin
import com.alralin.commons.wallets.Wallet
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import common.Envelope
import common.UpiDetails
import internal.WalletActions
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import lib.ContextHolder
import o.AppFeature
import o.ReactHostManager
import o.UpiHelper
import org.json.JSONObject
import unnamed.Instrument
import unnamed.InstrumentAction

/**
 * The app's side of the payment SDK (AlraLin), as the React module that JS calls: the payments
 * that JS starts, the SDK's answers as maps for JS, and the UPI apps' availability. A payment
 * screen's result reaches its promise through the React host's activity result callback.
 */
@ReactModule(name = D11PaymentManager.NAME)
class D11PaymentManager(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    override fun getName(): String = NAME

    /**
     * Each UPI channel of [upiNames] (UPI's names) as JS offers it: the SDK's own route when the
     * gateway shows it, else the device's app; the promise gets the list of [UPIApp] maps.
     */
    @ReactMethod
    fun getUpiChannels(upiNames: ReadableArray, base64: String, checksum: String, packageName: String, identifier: String, promise: Promise) {
        val checks = (0 until upiNames.size()).map { i ->
            val upi = UPI.valueOf(upiNames.getString(i))
            Observable.create<List<UPIApp>> { emitter ->
                checkUpiAvailability(upi, base64, checksum, UpiChannelAvailabilityListener(emitter, upi, packageName, identifier))
            }
        }
        Observable.concat(checks).toList().subscribe { lists -> promise.resolve(toWritableArray(lists.flatten())) }
    }

    /** Which of the UPI apps that JS names ([appNames]) the device has: those it has, available. */
    @ReactMethod
    fun getInstalledUpiApps(appNames: ReadableArray, promise: Promise) {
        val apps = (0 until appNames.size()).map { UPIApp(appNames.getString(it), false, false) }
        Observable.create<List<UPIApp>> { emitter ->
            fetchUpiApps(UpiAppAvailabilityListener(emitter, apps))
        }.query { promise.resolve(toWritableArray(it)) }
    }

    /** Whether the device has the UPI app named [appName] (its display name). */
    @ReactMethod
    fun isUpiAppInstalled(appName: String, promise: Promise) {
        fetchUpiApps(UpiAppLookupListener(promise, appName))
    }

    /** Whether the SDK's own route for [upiName] (a UPI name) can pay the order. */
    @ReactMethod
    fun isUpiSdkAvailable(upiName: String, base64: String, checksum: String, promise: Promise) {
        checkUpiAvailability(UPI.valueOf(upiName), base64, checksum, AppNameListener(promise, upiName))
    }

    /** The gateway's answers that [loadMockResponses] read; none until JS loads them. */
    private var mockResponses: List<Envelope<*>> = emptyList()

    /** The mocked UPI answer for [action] whose data [accept] takes, if one was loaded. */
    private fun mockFor(action: InstrumentAction, accept: (Any?) -> Boolean = { true }): Envelope<*>? =
        mockResponses.firstOrNull { it.instrument == Instrument.UPI.name && it.action == action.name && accept(it.data) }

    /** A mocked answer as the SDK gives it: its error, else its data as [map] makes it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> mockAnswer(mock: Envelope<*>, map: (T) -> Response): Response =
        mock.error?.let { PaymentResponseMapper.errorResponse(ErrorResult(it.code, it.description)) } ?: map(mock.data as T)

    /**
     * From now on the UPI checks answer from the gateway's answers that the clipboard holds (Base64
     * of a JSON list of {instrument, action, data, error}), where one is for the asked call; the
     * promise gets how many were read.
     */
    @ReactMethod
    fun loadMockResponses(promise: Promise) {
        val text = PaymentResponseMapper.getClipboardText()
        try {
            mockResponses = PaymentResponseMapper.parseMockResponses(text).filterNotNull()
            promise.resolve(mockResponses.size)
        } catch (e: RuntimeException) {
            promise.reject(MOCK_UNREADABLE, "No gateway answers in the clipboard: $text", e)
        }
    }

    /** The SDK's UPI check of [upi], or the mocked CHECK_SHOULD_SHOW_SDK answer for its channel. */
    private fun checkUpiAvailability(upi: UPI, base64: String, checksum: String, listener: ResponseListener<UpiAvailability>) {
        val channel = getAlraLinChannelFromUpi(upi)?.rawValue ?: upi.name
        val mock = mockFor(InstrumentAction.CHECK_SHOULD_SHOW_SDK) { (it as? UPIApp)?.appName == channel }
            ?: return UpiHelper.checkUpiAvailability(upi, base64, checksum, listener)
        listener.onEvent(mockAnswer(mock) { app: UPIApp -> PaymentResponseMapper.toUpiAvailability(app) })
    }

    /** The device's UPI apps from the SDK, or from the mocked UPI FETCH answer. */
    private fun fetchUpiApps(listener: ResponseListener<UpiAppsResponse>) {
        val mock = mockFor(InstrumentAction.FETCH) ?: return UpiHelper.fetchUpiApps(reactApplicationContext, listener)
        listener.onEvent(mockAnswer(mock) { apps: UpiDetails -> PaymentResponseMapper.toUpiAppsResponse(apps) })
    }

    /** Pays the order on the page of the bank [bankCode]; the promise gets the page's outcome. */
    @ReactMethod
    fun payWithNetBanking(base64: String, checksum: String, bankCode: String, promise: Promise) {
        val activity = currentActivity ?: return promise.reject(NO_ACTIVITY, "No screen to pay from")
        ReactHostManager.setActivityResultCallback(NetBankingResultCallback(promise))
        AlraLin.getNetBanking().pay(activity, base64, checksum, bankCode, NET_BANKING_REQUEST_CODE)
    }

    /** Links the wallet [walletChannel] (a Wallet name) by the app's own route; the promise gets the link's outcome. */
    @ReactMethod
    fun linkWallet(walletChannel: String, base64: String, checksum: String, promise: Promise) {
        val activity = currentActivity ?: return promise.reject(NO_ACTIVITY, "No screen to link from")
        ReactHostManager.setActivityResultCallback(WalletLinkResultHandler(walletChannel, promise))
        WalletActions.link(activity, WALLET_LINK_REQUEST_CODE, base64, checksum, Wallet.valueOf(walletChannel), false)
    }

    /**
     * Opens the wallet account of [walletName] with the KYC that [details] holds (firstName,
     * lastName, dob, pan, isJITEnabled, winnings); its outcome is tracked through the app feature.
     */
    @ReactMethod
    fun createWalletAccount(walletName: String, base64: String, checksum: String, details: ReadableMap, promise: Promise) {
        val activity = currentActivity ?: return promise.reject(NO_ACTIVITY, "No screen to open the account from")
        val bridge = Dream11ReactBridge(reactApplicationContext)
        ReactHostManager.setActivityResultCallback(WalletAccountResultHandler(walletName, bridge))
        val withJit = details.hasKey("isJITEnabled") && details.getBoolean("isJITEnabled")
        startWalletAccountCreation(activity, base64, checksum, details.getString("firstName") ?: "", details.getString("lastName") ?: "",
            details.getString("dob") ?: "", details.getString("pan") ?: "", withJit, if (withJit) details.getDouble("winnings") else null)
        promise.resolve(true)
    }

    /** A UPI app as JS sees it: whether the SDK's own route pays with it, and whether it can pay. */
    data class UPIApp(val appName: String, val isSdkFlow: Boolean, var isAvailable: Boolean)

    companion object {
        const val NAME = "D11PaymentManager"

        /** The request code of the bank's page, as NetBankingResultCallback takes it. */
        const val NET_BANKING_REQUEST_CODE = 600

        /** The request code of the wallet link screen. */
        const val WALLET_LINK_REQUEST_CODE = 701

        private const val NO_ACTIVITY = "NO_ACTIVITY"

        private const val MOCK_UNREADABLE = "MOCK_UNREADABLE"

        /** The request code of the wallet account (onboarding) screen. */
        const val WALLET_ACCOUNT_REQUEST_CODE = 700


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

        /** [apps] as a JS array of their maps. */
        fun toWritableArray(apps: List<UPIApp>): WritableArray = Arguments.createArray().apply {
            apps.forEach { pushMap(toWritableMap(mapOf("appName" to it.appName, "isSdkFlow" to it.isSdkFlow, "isAvailable" to it.isAvailable))) }
        }
    }
}

/** Hands each answer of an availability check to [onResult]. */
fun <T : Any> Observable<T>.query(onResult: (T) -> Unit): Disposable = subscribe { onResult(it) }
