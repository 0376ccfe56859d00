package com.instabug.bug

import android.content.Context
import android.content.Intent

/** The intent that opens the held bug report again, with what was attached to it. */
object PreviewIntentFactory {
    @JvmStatic
    fun createIntent(context: Context): Intent =
        Intent(context, ReportPreviewActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
