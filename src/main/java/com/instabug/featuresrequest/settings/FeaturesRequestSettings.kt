package com.instabug.featuresrequest.settings

import com.instabug.library.internal.servicelocator.CoreServiceLocator
import java.util.UUID

/** The features-request screens' settings, kept in the SDK's preferences. */
object FeaturesRequestSettings {
    /** 0: top rated first, 1: recently updated first. */
    @get:JvmStatic @set:JvmStatic
    var sortOption: Int by CoreServiceLocator.corePref("ib_fr_sort_option", 1)

    private var uuidPref: String by CoreServiceLocator.corePref("ib_fr_uuid", "")

    @JvmStatic
    fun isSortedByTop(): Boolean = sortOption == 0

    /** This device's id for the votes, made once. */
    @JvmStatic
    fun getUuid(): String = uuidPref.ifEmpty { UUID.randomUUID().toString().also { uuidPref = it } }
}
