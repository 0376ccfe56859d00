package o

// The property values of the storage migration's "StorageMigrationSuccess" event
// (o.StorageMigrationSuccessEvent), read through the accessors that the event calls: the count of keys
// migrated and in all, the time it took, the share migrated, and the store's and the left-over keys.

data class addCustomFloat(val value: Int) { fun valueOf(): Int = value }
data class baselineToBottom(val value: String) { fun values(): String = value }
data class bottomToBottom(val value: Double) { fun values(): Double = value }
data class updateDimensions(val value: Int) { fun values(): Int = value }
data class setDrawDebug(val value: String) { fun values(): String = value }
data class onNewMotionScene(val value: String) { fun Instrument(): String = value }
