package core

import android.app.Activity
import androidx.fragment.app.Fragment
import com.alralin.commons.AuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.WalletOtpValidateMutation
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import lib.MainThreadScheduler
import support.PermissionRequester

/** The wallet link screen's OTP step's host: the wallet is linked, or the OTP could not be sent again. */
interface WalletVerifyListener {
    fun onWalletVerified(walletDetails: WalletDetails)
    fun onOtpSendFailed()
}

/** The link screen's steps' arguments. */
sealed class WalletDestination {
    data class VerifyInput(val wallet: Wallet, val base64Request: String, val checksum: String, val validateToken: String,
                           val mobileNumber: String) : WalletDestination()
}

/** An SMS that came while the OTP step waits: its sender and its text, from which the step takes the OTP. */
interface OtpSmsListener : SmsReceiverCallback {
    fun onOtpLanded(success: String?, otp: String?)
    fun onOtpExpired()

    override fun onOtpEvent(sender: String?, message: String?) = onOtpLanded(sender, message)
}

/** The SMS permission request (support.PermissionRequester) of the link screen's OTP step: once held, the step listens for SMS. */
class SmsPermissionHelper(activity: Activity, requestCode: Int, callback: Callback) : PermissionRequester(activity, requestCode, callback) {
    interface Callback : PermissionRequester.Callback {
        fun onSmsListenerReady()

        override fun onSmsPermissionGranted() = onSmsListenerReady()
        override fun onSmsPermissionDenied() {}
    }

    /** Asks on behalf of [fragment]'s screen; the answer comes at once when the permission is held. */
    fun request(fragment: Fragment) = request()
}

/** The OTP step's countdown ticks (RxJava's interval). */
object Ticker {
    fun interval(initialDelay: Long, period: Long, unit: TimeUnit): Observable<Long> = Observable.interval(initialDelay, period, unit)
}

object UiSchedulers {
    fun mainThread(): Scheduler = MainThreadScheduler.get()

    /** As the SDK's wallet controller (core.WalletController) calls it. */
    @JvmStatic
    fun main(): Scheduler = MainThreadScheduler.get()
}

/** The link screen's OTP step's and the own wallet's OTP link's events (app.AnalyticsTracker's wallet link events). */
object WalletAnalytics {
    private val events = app.AnalyticsTracker.INSTANCE

    fun trackOtpScreenViewed(authModel: AuthModel, walletName: String) = events.onWalletOtpLanded(authModel, walletName)
    fun trackOtpTimerExpired(authModel: AuthModel, walletName: String) = events.onWalletOtpTimedOut(authModel, walletName)
    fun trackOtpAutoDetected(authModel: AuthModel, walletName: String) = events.onWalletOtpAutoRead(authModel, walletName)
    fun trackSendOtp(authModel: AuthModel, walletName: String, resend: Boolean) = events.onWalletNumberSubmitted(authModel, walletName, resend)
    fun trackSendOtpSuccess(authModel: AuthModel, walletName: String, success: Boolean, status: String?) =
        events.onWalletNumberSubmitStatus(authModel, walletName, success, status)
    fun trackVerifyOtp(authModel: AuthModel, eventName: String, walletName: String) = events.trackWalletEvent(authModel, eventName, walletName, null)
    fun trackVerifyOtpResult(authModel: AuthModel, walletName: String, result: WalletOtpValidateMutation.WalletOtpValidate?) =
        events.onWalletLinkStatus(authModel, walletName, result)
}
