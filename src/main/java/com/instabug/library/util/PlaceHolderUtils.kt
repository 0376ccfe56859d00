package com.instabug.library.util

import com.instabug.library.InstabugCustomTextPlaceHolder
import com.instabug.library.settings.SettingsManager

object PlaceHolderUtils {
    /** The host's text for that place, else the screen's own. */
    @JvmStatic
    fun getPlaceHolder(key: InstabugCustomTextPlaceHolder.Key, defaultText: String): String =
        SettingsManager.getInstance().customPlaceHolders[key] ?: defaultText
}
