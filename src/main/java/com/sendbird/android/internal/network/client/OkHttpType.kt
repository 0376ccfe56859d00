package com.sendbird.android.internal.network.client

/** The HTTP client a request goes through: the default one, or the one for background syncs. */
enum class OkHttpType {
    DEFAULT,
    BACK_SYNC,
}
