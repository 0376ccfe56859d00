package o

/** The user whose follow status changed and the status it has now (a MyConnectionStatus name). */
data class FollowStatusData(val userGuid: String, val socialConnectionStatus: String)
