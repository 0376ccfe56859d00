package com.sendbird.android.push

/**
 * The kinds of push token the SDK registers, by the key it keeps them under; the app
 * registers Firebase Cloud Messaging tokens only.
 */
enum class PushTokenType(val value: String) {
    FCM("fcm"),
}
