package com.instabug.library.internal.resolver

import com.instabug.library.model.LogConfig

/**
 * The configurations resolved from the SDK's remote configuration: the disk logs' limits, null
 * until a configuration gives them (the callers take their defaults then).
 */
class ConfigResolver private constructor() {
    @Volatile
    var logConfig: LogConfig? = null

    companion object {
        private val shared by lazy { ConfigResolver() }

        @JvmStatic
        fun getInstance(): ConfigResolver = shared
    }
}
