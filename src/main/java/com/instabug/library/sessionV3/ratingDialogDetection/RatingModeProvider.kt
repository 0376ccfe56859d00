package com.instabug.library.sessionV3.ratingDialogDetection

/** Tags the rating dialog data with how the rating was asked for. */
interface RatingModeProvider {
    /** The data with the rate mode added, or the data as given when no mode applies. */
    fun applyRateMode(timestampMicros: Long, dataToAppendTo: String?): String?

    fun reset()

    fun recordRatingRequest(timestampMicros: Long)
}
