package app

// The property values of o/MetaInstallReferrer (beside app/EventValues.kt), read through the
// accessors that the event calls.

data class ActualTimestamp(val value: Long) { fun get(): Long = value }
data class InstallReferrer(val value: String) { fun getReferrer(): String = value }
data class CtFlag(val value: Boolean)
