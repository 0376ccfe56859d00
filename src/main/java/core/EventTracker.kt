package core

import android.content.Intent
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.AuthResponse
import io.reactivex.Observable

/**
 * What a push-capable tracker (CleverTapTracker) does beside taking events: the user's profile,
 * the attributes it reports and the notifications it sent. core/EventTracker.java, an in-app survey
 * SDK's class under the same name, stays out of the build.
 */
interface EventTracker {
    fun setEventValue(eventKeys: AppConstants.EventKeys, value: Any?)

    fun getEventValue(eventKeys: AppConstants.EventKeys): Any?

    fun getAttributeUpdates(): Observable<Map<String, String>>

    fun onUserLogin(authResponse: AuthResponse)

    fun updateProfile(profileUpdate: ProfileUpdate)

    fun isFromCleverTap(intent: Intent?): Boolean

    fun getNotificationLink(intent: Intent?): String
}
