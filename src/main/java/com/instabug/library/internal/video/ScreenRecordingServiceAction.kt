package com.instabug.library.internal.video

/** What the screen recording service is told to do. */
class ScreenRecordingServiceAction private constructor() {
    enum class CustomeActions {
        /** Stop the recording, trim it and keep the file. */
        STOP_TRIM_KEEP,
    }
}
