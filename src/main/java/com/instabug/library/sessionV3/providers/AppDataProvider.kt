package com.instabug.library.sessionV3.providers

/** The app's data that a session records. */
interface AppDataProvider {
    /** Whether the app's data can be read yet. */
    val isReady: Boolean
}
