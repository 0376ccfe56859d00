package o

import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.model.GetOtpRequest
import com.app.dream11.model.NewEvents
import com.app.dream11.model.SendOtpRequest
import com.app.dream11.core.factory.ServiceFactory
import common.Analytics
import com.app.dream11.integration.EventTracker
import common.GraphQLRepository
import common.UserPreferences
import io.reactivex.Observable

/**
 * The account and the mobile verification of the signed-in user: the OTP requests go to the
 * GraphQL API, the verified state is kept by the user's session (the device's storage, where the
 * home reads it), the number in the user's preferences, and events go to the app's analytics. The
 * OTP is asked for the active game's site (as the session's logout names it).
 */
class MobileVerificationRepository(
    private val repository: GraphQLRepository,
    private val preferences: UserPreferences
) : AuthRepository, VerificationFeature, AnalyticsTracker {

    override fun fetchMe(): Observable<MeQuery.Data> = repository.fetchMeData()

    override fun getOTP(): String = preferences.getString("otp", "") ?: ""

    override fun getVariant(): String = preferences.getString("onboarding_variant", "") ?: ""

    override val isRNBottomTabsEnabled: Boolean
        get() = AppFeature().isRNBottomTabsEnabled()

    override fun sendOtp(mobileNumber: String): Observable<*> =
        repository.sendOtp(GetOtpRequest(mobileNumber, ServiceFactory.getInstance().getProvider().site, AppInfoRequest()))

    override fun verifyOtp(mobileNumber: String, otp: String?): Observable<*> =
        repository.validateOtp(SendOtpRequest(mobileNumber, otp, AppInfoRequest()))

    override fun setMobileVerified() {
        ServiceFactory.getInstance().getSession().setMobileVerified(true)
    }

    override fun saveMobileNumber(mobileNumber: String) {
        preferences.putString("mobile_number", mobileNumber)
    }

    /** The app's error policies (o.AppDataManager through the app feature's provider) map the failure. */
    override fun mapError(error: Throwable): ErrorResult = ServiceFactory.getInstance().getProvider().mapError(error)

    override fun trackEvent(event: NewEvents) {
        Analytics.get()?.trackEvent(event, EventTracker.IN_HOUSE)
    }

    override fun getUtmRedirection(): String = preferences.getString("utm_redirection", "") ?: ""
}
