package com.instabug.library.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Today's date as the SDK keeps it with its daily counts ("yyyy-MM-dd"). */
object CurrentDateProvider {
    @JvmStatic
    fun getCurrentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
