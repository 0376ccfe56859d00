package com.instabug.library.sessionV3.configurations

/** The remote settings of the rating dialog detection. */
interface RateDetectionConfigurations {
    val isEnabled: Boolean

    val isCustomRatingEnabled: Boolean

    /** How long after the custom rating API's call a rating counts as given later. */
    val cooldownMillis: Long
}
