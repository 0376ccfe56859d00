package com.instabug.apm.cache.model

/** An app launch as APM keeps it: the screen, the kind (cold, warm, hot), its timing and attributes. */
class AppLaunchCacheModel {
    var screenName: String? = null
    var type: String? = null

    /** When the launch started, in microseconds since the epoch. */
    var startTime: Long = 0

    /** How long the launch took, in microseconds. */
    var duration: Long = 0
    var attributes: Map<String, String>? = null
}
