/*
 * Each property value of the league-card click event sits in its own data class with one
 * constructor field, and its accessor returns that field unchanged. The generated equals and
 * hashCode compare that single value, so two wrappers holding the same value are equal.
 */
package o

// The property values of the "LeagueCardClicked" event (o.LeagueCardClickedEvent), read
// through the accessors that the event calls.

data class func(val value: String) { fun values(): String = value }
data class isStopped(val value: String) { fun Instrument(): String = value }
data class genSpline(val value: String) { fun Instrument(): String = value }
data class springConfig(val value: String) { fun valueOf(): String = value }
data class TimeCycleSplineSet(val value: Int) { fun `$values`(): Int = value }
data class calcWave(val value: String) { fun values(): String = value }
data class config(val value: Int) { fun InstrumentAction(): Int = value }
/**
 * The generated equals compares Double values with Double.compare, so two NaN values count as
 * equal while 0.0 and -0.0 do not.
 */
data class DoubleValue(val value: Double) { fun Instrument(): Double = value }
data class getFloatOrNaN(val value: Boolean) { fun Instrument(): Boolean = value }
data class has(val value: Boolean) { fun `$values`(): Boolean = value }
data class getContainer(val value: String) { fun values(): String = value }
data class CLNumber(val value: Boolean) { fun InstrumentAction(): Boolean = value }
data class `CLObject$CLObjectIterator`(val value: Boolean) { fun InstrumentAction(): Boolean = value }
data class bias(val value: Int) { fun valueOf(): Int = value }
data class bottomToTop(val value: String) { fun Instrument(): String = value }
/**
 * The same Double equality applies here.
 */
data class pivotX(val value: Double) { fun values(): Double = value }
data class Percent(val value: String) { fun values(): String = value }
data class Parent(val value: Int) { fun `$values`(): Int = value }
