package com.alralin.commons.upi

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/** A UPI app installed on the device: the activity that takes a upi:// intent, and its health. */
data class UpiApp(
    val packageName: String?,
    val className: String?,
    val displayName: String?,
    val upiHealth: UpiAppHealth?
) {
    /** The installed activity's icon, or null when the app is gone. */
    fun getAppIcon(context: Context): Drawable? {
        val pkg = packageName ?: return null
        return try {
            val pm = context.packageManager
            if (className != null) pm.getActivityIcon(ComponentName(pkg, className)) else pm.getApplicationIcon(pkg)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
