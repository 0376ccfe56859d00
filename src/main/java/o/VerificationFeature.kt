package o

import com.app.dream11.model.NewEvents
import io.reactivex.Observable

/** Sends and checks the OTP that verifies the user's mobile number, and records the result. */
interface VerificationFeature {
    fun sendOtp(mobileNumber: String): Observable<*>

    fun verifyOtp(mobileNumber: String, otp: String?): Observable<*>

    fun setMobileVerified()

    fun saveMobileNumber(mobileNumber: String)

    /** The error to show for a failed request. */
    fun mapError(error: Throwable): ErrorResult

    fun trackEvent(event: NewEvents)

    fun getUtmRedirection(): String
}
