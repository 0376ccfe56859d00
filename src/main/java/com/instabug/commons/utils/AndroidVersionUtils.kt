package com.instabug.commons.utils

import android.os.Build

/** Which Android the app runs on. */
object AndroidVersionUtils {
    /** Android 11 (API 30) or later. */
    @JvmStatic
    fun isAtLeastR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
