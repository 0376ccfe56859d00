package o

import java.io.Serializable

/** The signed-in user's data that the app's events and listeners get. */
data class UserEventData(
    val userId: Int,
    val accessToken: String?,
    val userData: Map<String, Serializable?>?
)
