package com.instabug.library.core.eventbus

/** The SDK's bus for the automatic screen recording's actions. */
class AutoScreenRecordingEventBus private constructor() : EventBus<Any>() {
    companion object {
        private val shared by lazy { AutoScreenRecordingEventBus() }

        @JvmStatic
        fun getInstance(): AutoScreenRecordingEventBus = shared
    }
}
