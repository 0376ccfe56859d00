/*
 * Callback receiving a push value together with its CleverTap push type.
 */
package app

import com.clevertap.android.sdk.pushnotification.PushConstants

interface PushListener {
    fun onPush(value: String, type: PushConstants.PushType)
}
