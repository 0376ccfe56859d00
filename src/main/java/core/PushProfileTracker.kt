package core

import android.content.Intent
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.AuthResponse
import io.reactivex.Observable

/**
 * What a push-capable tracker (CleverTapTracker) does beside taking events: the user's profile,
 * the attributes it reports and the notifications it sent.
 */
interface PushProfileTracker {
    fun setEventValue(eventKeys: AppConstants.EventKeys, value: Any?)

    fun getEventValue(eventKeys: AppConstants.EventKeys): Any?

    fun getAttributeUpdates(): Observable<Map<String, String>>

    fun onUserLogin(authResponse: AuthResponse)

    fun updateProfile(profileUpdate: ProfileUpdate)

    fun isFromCleverTap(intent: Intent?): Boolean

    fun getNotificationLink(intent: Intent?): String
}
