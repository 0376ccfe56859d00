package com.instabug.library.core.eventbus

import android.net.Uri

/**
 * What the screen recorder tells: its status (0 stopped with a video, 1 its duration, 2 a video to
 * attach, 3 cancelled, 4 failed), the video and its duration in ms.
 */
class ScreenRecordingEvent(val status: Int, val videoUri: Uri?, val videoDuration: Long)

/** The SDK's bus for the screen recorder's events. */
class ScreenRecordingEventBus private constructor() : EventBus<ScreenRecordingEvent>() {
    companion object {
        private val shared by lazy { ScreenRecordingEventBus() }

        @JvmStatic
        fun getInstance(): ScreenRecordingEventBus = shared
    }
}
