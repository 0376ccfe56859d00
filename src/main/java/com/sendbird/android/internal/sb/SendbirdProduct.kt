package com.sendbird.android.internal.sb

/** The Sendbird SDK product, as the user agent names it. */
enum class SendbirdProduct(val value: String) {
    CHAT("chat"),
}
