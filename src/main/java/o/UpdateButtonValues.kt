package o

// The property values of the app update's "UpdateButtonTapped" event (o.MonotonicCurveFit), read
// through the accessor that the event calls.

data class ActiveState(val value: String) { fun toValue(): String = value }
data class Position(val value: String) { fun toValue(): String = value }
data class Source(val value: String) { fun toValue(): String = value }
data class UpdateType(val value: String) { fun toValue(): String = value }
