package com.instabug.featuresrequest.utils

import com.instabug.library.Instabug
import com.instabug.library.networkv2.NetworkManager

object FeaturesRequestUtils {
    /** The list can be fetched while the SDK is on and the device online. */
    @JvmStatic
    fun canFetchFeatures(): Boolean = Instabug.isEnabled() && NetworkManager.isOnline()
}
