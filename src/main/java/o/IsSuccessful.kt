package o

/** The is_successful value of an analytics event (PlayStoreRatingsEvent). */
data class IsSuccessful(val value: Boolean)
