package com.instabug.commons.configurations

/** A part's configuration from the SDK's features. */
interface CommonsConfigurations {
    /** Called once, when the part starts. */
    fun initialize()

    /** Applies the features response (JSON) that the SDK fetched. */
    fun handleConfiguration(featuresResponse: String)
}
