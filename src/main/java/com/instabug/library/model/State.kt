package com.instabug.library.model

import android.content.Context
import android.os.Build
import org.json.JSONObject

/**
 * The device and app state a report carries: what does not change while the app runs (OS, device,
 * app and its version, locale).
 */
class State private constructor(
    val os: String,
    val device: String,
    val appPackage: String,
    val appVersion: String?,
    val locale: String
) : java.io.Serializable {
    fun toJson(): JSONObject = JSONObject()
        .put("os", os)
        .put("device", device)
        .put("app_package", appPackage)
        .put("app_version", appVersion ?: JSONObject.NULL)
        .put("locale", locale)

    companion object {
        @JvmStatic
        fun getNonChangingState(context: Context): State {
            val version = runCatching {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            }.getOrNull()
            return State(
                "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})",
                "${Build.MANUFACTURER} ${Build.MODEL}",
                context.packageName,
                version,
                context.resources.configuration.locales[0].toString()
            )
        }
    }
}
