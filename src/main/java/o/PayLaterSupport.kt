package o

import android.app.Activity
import androidx.fragment.app.Fragment
import com.alralin.commons.AuthModel
import core.FragmentArgument
import core.SmsReceiverCallback
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import support.CardAnalytics
import support.PermissionRequester

// What the pay-later screen (com.alralin.ui.paylater) names in this package.

/** Kotlin's lazy. */
object LazyFactory {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}

/** A fragment's text kept in its arguments under [key]. */
fun stringArgument(key: String, default: String) = FragmentArgument(key, default)

/** RxJava's interval. */
object IntervalStream {
    fun interval(initialDelay: Long, period: Long, unit: TimeUnit): Observable<Long> = Observable.interval(initialDelay, period, unit)
}

object MainThreadSchedulers {
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}

/** The pay-later OTP step's arguments. */
object PayLaterArgs {
    data class VerifyInput(val base64Request: String, val mobileNumber: String, val payLaterName: String, val dueDate: String,
                           val transactionRefNo: String, val checksum: String)
}

/** Takes the SMS that arrive while a step waits for its OTP (com.alralin.sms.TelephonySmsBroadcastReceiver). */
interface LazyUtils : SmsReceiverCallback {
    fun onSmsReceived(sender: String?, message: String?)
    fun onTimeout()

    override fun onOtpEvent(sender: String?, message: String?) = onSmsReceived(sender, message)
}

/** The SMS permission request (support.PermissionRequester), as the pay-later OTP step names it. */
class SmsPermissionHelper(activity: Activity, requestCode: Int, callback: Callback) : PermissionRequester(activity, requestCode, callback) {
    interface Callback : PermissionRequester.Callback {
        fun onPermissionGranted()
        fun onPermissionDenied() {}

        override fun onSmsPermissionGranted() = onPermissionGranted()
        override fun onSmsPermissionDenied() = onPermissionDenied()
    }

    /** Asks on behalf of [fragment]'s screen; the answer comes at once when the permission is held. */
    fun request(fragment: Fragment) = request()
}

/** The pay-later steps' events, sent with the order's default parameters. */
object PayLaterAnalytics {
    private fun send(authModel: AuthModel, name: String, params: Map<String, Any?> = emptyMap()) =
        CardAnalytics.send(authModel, name, mapOf("paymentMode" to "PAY_LATER") + params)

    private fun step(transactionRefNo: String, dueDate: String) = mapOf("transactionRefNo" to transactionRefNo, "dueDate" to dueDate)

    fun track(authModel: AuthModel) = send(authModel, "PayLaterLinkShown")
    fun trackCancelClick(authModel: AuthModel) = send(authModel, "PayLaterLinkCancelled")
    fun trackLinkClick(authModel: AuthModel) = send(authModel, "PayLaterLinkClicked")

    fun trackResendOtpInitiated(authModel: AuthModel, transactionRefNo: String, dueDate: String) =
        send(authModel, "PayLaterResendOtpInitiated", step(transactionRefNo, dueDate))

    fun trackResendOtpResult(authModel: AuthModel, transactionRefNo: String, dueDate: String, attemptsRemaining: Int?,
                             errorCode: String? = null, errorMessage: String? = null) =
        send(authModel, "PayLaterResendOtpResult", step(transactionRefNo, dueDate) +
            mapOf("attemptsRemaining" to attemptsRemaining, "errorCode" to errorCode, "errorMessage" to errorMessage))

    fun trackPayWithOtpInitiated(authModel: AuthModel, transactionRefNo: String, dueDate: String) =
        send(authModel, "PayLaterPayWithOtpInitiated", step(transactionRefNo, dueDate))

    fun trackPayWithOtpResult(authModel: AuthModel, transactionRefNo: String, dueDate: String, otpEntered: Boolean,
                              errorCode: String? = null, errorMessage: String? = null) =
        send(authModel, "PayLaterPayWithOtpResult", step(transactionRefNo, dueDate) +
            mapOf("otpEntered" to otpEntered, "errorCode" to errorCode, "errorMessage" to errorMessage))
}
