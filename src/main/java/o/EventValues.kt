/*
 * Wraps single event property values in data classes, so each one gets value-based equals,
 * hashCode, toString and copy from Kotlin. Most add one accessor that returns value unchanged. The
 * accessor names differ from class to class and must match what callers use. Classes without an
 * accessor are read through the generated value property.
 */
package o

// The property values of the analytics events of o/ and app/ (the o.PayloadEvent payloads:
// SideDrawerSelection, GLPodiumClicked, MessageRequestInteracted ...): one small value
// class each, read through the accessors that the events call.

data class `Dimension$Type`(val value: String) { fun `$values`(): String = value }
/**
 * The accessor only returns value; its name varies by class, so keep each as it is for the events
 * that call it.
 */
data class `TypedValues$AttributesType`(val value: String) { fun values(): String = value }
data class `TypedValues$Custom`(val value: String) { fun InstrumentAction(): String = value }
data class `TypedValues$CycleType`(val value: String) { fun valueOf(): String = value }
/**
 * No accessor: callers read value, or component1() when destructuring.
 */
data class `TypedValues$MotionScene`(val value: Int)
data class `TypedValues$TransitionType`(val value: String) { fun InstrumentAction(): String = value }
data class doubleQuickSort(val value: String) { fun Instrument(): String = value }
data class getAcceleration(val value: String) { fun Instrument(): String = value }
/**
 * Long-valued; equality compares the number, not identity.
 */
data class getConstraintWidget(val value: Long) { fun values(): Long = value }
data class getErrors(val value: String) { fun values(): String = value }
data class getFacade(val value: Long) { fun `$values`(): Long = value }
data class getVerticalChainWeight(val value: String) { fun valueOf(): String = value }
data class alpha(val value: String) { fun values(): String = value }
data class Fixed(val value: String) { fun InstrumentAction(): String = value }
data class `ConstraintReference$IncorrectConstraintException`(val value: Long) { fun InstrumentAction(): Long = value }
/**
 * Boolean-valued with an accessor; Interpolator, notStarted and putNumber also hold a Boolean.
 */
data class getDebugName(val value: Boolean) { fun `$values`(): Boolean = value }
data class baselineToBaseline(val value: Long) { fun Instrument(): Long = value }
data class top(val value: String) { fun Instrument(): String = value }
data class equalsFixedValue(val value: String) { fun `$values`(): String = value }
data class fixed(val value: String) { fun InstrumentAction(): String = value }
data class setLayoutInformationMode(val value: Int) { fun `$values`(): Int = value }
/**
 * Like OtherUserIdValue, Rank and the two Selection classes, it is read through value only.
 */
data class Interpolator(val value: Boolean)
data class notStarted(val value: Boolean) { fun valueOf(): Boolean = value }
/**
 * Holds a Long with no accessor of its own.
 */
data class OtherUserIdValue(val value: Long)
data class putNumber(val value: Boolean) { fun values(): Boolean = value }
data class Rank(val value: String)
/** Why a message is reported (the report events o.CurveFit and o.KeyCycleOscillator). */
data class ReportCategory(val value: String) { fun valueOf(): String = value }
data class scaleY(val value: Int) { fun values(): Int = value }
data class Selection(val value: String)
data class SelectionValue(val value: String)
data class Suggested(val value: Int) { fun valueOf(): Int = value }
data class topToTop(val value: Int) { fun InstrumentAction(): Int = value }
/** AppLaunched's attribution metadata (app.AppLaunchedEvent). */
data class Rect(val value: String) { fun `$values`(): String = value }
/** AppLaunched's device fingerprint (app.AppLaunchedEvent). */
data class `TimeCycleSplineSet$Sort`(val value: String) { fun Instrument(): String = value }
