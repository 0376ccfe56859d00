package com.instabug.crash.settings

import android.content.Context

/** The crash settings of an app's context. Written from its callers, which only make it. */
class CrashSettingsProvider(private val context: Context)
