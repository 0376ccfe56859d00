package com.alralin.commons.upi

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

/**
 * A UPI app installed on the device: the activity that takes a upi:// intent, and its health.
 * Parcelable, as the UPI screen's intent carries it.
 */
data class UpiApp(
    val packageName: String?,
    val className: String?,
    val displayName: String?,
    val upiHealth: UpiAppHealth?
) : Parcelable {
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

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageName)
        dest.writeString(className)
        dest.writeString(displayName)
        dest.writeInt(if (upiHealth == null) 0 else 1)
        upiHealth?.let {
            dest.writeInt(it.healthStatusIdentifier)
            dest.writeString(it.healthMessage)
            dest.writeString(it.textColor)
            dest.writeString(it.healthIcon)
        }
    }

    companion object CREATOR : Parcelable.Creator<UpiApp> {
        override fun createFromParcel(source: Parcel): UpiApp = UpiApp(
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else UpiAppHealth(source.readInt(), source.readString() ?: "", source.readString(), source.readString() ?: "")
        )

        override fun newArray(size: Int): Array<UpiApp?> = arrayOfNulls(size)
    }
}
