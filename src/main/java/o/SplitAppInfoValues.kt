/*
 * Each class here is a Kotlin data class over one value, so its equals, hashCode and toString come
 * from that value alone. SplitAppInfoEvent's equality, hashing and printing rely on exactly that.
 */
package o

// The property values of the "SplitAppInfo" event (o.SplitAppInfoEvent: the device's
// build, screen, architecture and checks), read through the accessors that the event calls.

data class makeCustomSplineSet(val value: String) { fun InstrumentAction(): String = value }
/**
 * Classes that share an accessor name are still distinct types, so passing one where another is
 * expected does not compile.
 */
data class setStartTime(val value: String) { fun InstrumentAction(): String = value }
data class `TimeCycleSplineSet$CustomVarSet`(val value: String) { fun `$values`(): String = value }
data class `TimeCycleSplineSet$CustomSet`(val value: String) { fun valueOf(): String = value }
data class applyDelta(val value: String) { fun Instrument(): String = value }
data class logStack(val value: String) { fun Instrument(): String = value }
data class toJSON(val value: String) { fun InstrumentAction(): String = value }
data class getObject(val value: String) { fun values(): String = value }
/**
 * CLKey and CLObject hold a Boolean, and every other class here holds a String, so isEmulator and
 * isRooted enter the event map as Boolean values.
 */
data class CLKey(val value: Boolean) { fun Instrument(): Boolean = value }
data class CLObject(val value: Boolean) { fun Instrument(): Boolean = value }
data class ConstraintReference(val value: String) { fun InstrumentAction(): String = value }
data class marginGone(val value: String) { fun InstrumentAction(): String = value }
data class right(val value: String) { fun values(): String = value }
data class Ratio(val value: String) { fun Instrument(): String = value }
data class percent(val value: String) { fun values(): String = value }
data class ratio(val value: String) { fun values(): String = value }
data class convertDimension(val value: String) { fun valueOf(): String = value }
