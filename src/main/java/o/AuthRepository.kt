package o

import com.app.dream11.core.service.graphql.api.MeQuery
import io.reactivex.Observable

/** The signed-in user's account as the login screens read it. */
interface AuthRepository {
    /** The profile of the signed-in user. */
    fun fetchMe(): Observable<MeQuery.Data>

    /** The last OTP the user was sent, as kept on the device ("" when none). */
    fun getOTP(): String

    /** The onboarding experiment's variant that analytics carry. */
    fun getVariant(): String

    val isRNBottomTabsEnabled: Boolean
}
