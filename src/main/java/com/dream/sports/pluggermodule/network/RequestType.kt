package com.dream.sports.pluggermodule.network

/** The plug-in modules' requests, each with its path under the app's API base URL. */
enum class RequestType(val path: String) {
    FETCH_FEATURE_FLAGS_POST("feature-flags"),
    POST_EVENTS("events"),
    EVENTS_CLIENT_CONFIG("events/config"),
    CHECK_SESSION("session"),
    MARK_CONSENT("consent")
}
