package com.instabug.crash.settings

import android.content.Context

/** The crash settings of an app's context. */
class CrashSettingsProvider(private val context: Context)
