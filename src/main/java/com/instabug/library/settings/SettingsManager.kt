package com.instabug.library.settings

import android.view.View
import com.instabug.library.InstabugCustomTextPlaceHolder
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK's settings that its parts read: whether screenshots go through media projection (kept
 * in the SDK's preferences), whether the screen is being recorded now, the views the host marked
 * private, whether the current session ended in a crash, and whether the bug reporting welcome
 * message shows by itself (until it was shown once).
 */
class SettingsManager private constructor() {
    var isScreenshotByMediaProjectionEnabled: Boolean by CoreServiceLocator.corePref("ib_screenshot_by_media_projection", false)

    var autoShowOnboarding: Boolean by CoreServiceLocator.corePref("ib_auto_show_onboarding", true)

    fun shouldAutoShowOnboarding(): Boolean = autoShowOnboarding

    @Volatile
    var isScreenCurrentlyRecorded: Boolean = false

    @Volatile
    var isCrashedSession: Boolean = false

    val privateViews: MutableSet<View> = Collections.synchronizedSet(LinkedHashSet())

    /** The colour of the SDK's screens' bars. */
    var primaryColor: Int = 0xFF1D82DC.toInt()

    /** The texts the host put in place of the SDK's screens' own. */
    val customPlaceHolders: MutableMap<InstabugCustomTextPlaceHolder.Key, String> = ConcurrentHashMap()

    companion object {
        private val shared by lazy { SettingsManager() }

        @JvmStatic
        fun getInstance(): SettingsManager = shared
    }
}
