package o

/**
 * The contacts split into those not on the app and those on it, with the sync's count (o/ContactSyncData.java
 * is this class in Java).
 */
data class SyncPartition(
    val nonDream11: List<SyncResult>? = null,
    val dream11: List<SyncResult>? = null,
    val count: Int
)
