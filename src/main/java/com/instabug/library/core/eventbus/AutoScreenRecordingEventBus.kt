package com.instabug.library.core.eventbus

/** The SDK's bus for the automatic screen recording's actions. Written from its callers. */
class AutoScreenRecordingEventBus private constructor() : EventBus<Any>() {
    companion object {
        private val shared by lazy { AutoScreenRecordingEventBus() }

        @JvmStatic
        fun getInstance(): AutoScreenRecordingEventBus = shared
    }
}
