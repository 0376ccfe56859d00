package com.sendbird.android.internal.stats

import com.google.gson.annotations.SerializedName

/**
 * The kinds of stats the SDK keeps. `value` is the name a stat is stored under (its "type"); an
 * external kind is one that the app hands in (SendbirdStatistics.appendStat).
 */
enum class StatType(val value: String, val isExternal: Boolean) {
    @SerializedName("ws_connect")
    WS_CONNECT("ws_connect", false),

    @SerializedName("api_result")
    API_RESULT("api_result", false),

    @SerializedName("notification_stats")
    NOTIFICATION_STATS("notification_stats", true),

    @SerializedName("feature_local_cache_event")
    FEATURE_LOCAL_CACHE_EVENT("feature_local_cache_event", false),

    @SerializedName("feature_local_cache")
    FEATURE_LOCAL_CACHE("feature_local_cache", false);

    companion object {
        /** The kind stored under the given name, or null for none or an unknown one. */
        @JvmName("from\$sendbird_release")
        fun from(value: String?): StatType? = values().firstOrNull { it.value == value }
    }
}
