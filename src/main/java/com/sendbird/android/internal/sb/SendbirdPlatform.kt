package com.sendbird.android.internal.sb

/** The platform an SDK runs on, as the user agent names it. */
enum class SendbirdPlatform(val value: String) {
    ANDROID("android"),
}
