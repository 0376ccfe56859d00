package o

/*
 * The values of the app's analytics events (the o.KeyFrameArray$CustomVar payloads: SideDrawerSelection,
 * GroupAdminFlowError, UseThisTeamClicked ...) that no file held: each wraps one property of its event,
 * compares by it, and hands it to the event's map under the name its events call.
 */

/** An event's "source". */
data class `Dimension$Type`(val value: String) {
    fun `$values`(): String = value
}

/** An event's "errorMessage". */
data class `TypedValues$CycleType`(val value: String) {
    fun valueOf(): String = value
}

/** An event's "errorCode". */
data class `TypedValues$MotionScene`(val value: Int)

/** An event's "errorType". */
data class `TypedValues$Custom`(val value: String) {
    fun InstrumentAction(): String = value
}

/** The device's "deviceSupportedDensity". */
data class `TypedValues$AttributesType`(val value: String) {
    fun values(): String = value
}

/** A team's "favouritedBy". */
data class `TypedValues$TransitionType`(val value: String) {
    fun InstrumentAction(): String = value
}

/** A channel's "channelType" (or custom type). */
data class doubleQuickSort(val value: String) {
    fun Instrument(): String = value
}

/** "isAdmin" or "enabled". */
data class putNumber(val value: Boolean) {
    fun values(): Boolean = value
}

/** A count or round: "sharedCount", "roundId". */
data class topToTop(val value: Int) {
    fun InstrumentAction(): Int = value
}

/** The user's "selection". */
data class getErrors(val value: String) {
    fun values(): String = value
}

/** A request's "requestCount". */
data class scaleY(val value: Int) {
    fun values(): Int = value
}

/** "isAvailable". */
data class notStarted(val value: Boolean) {
    fun valueOf(): Boolean = value
}

/** A user's id ("otherUserId"). */
data class getConstraintWidget(val value: Long) {
    fun values(): Long = value
}

/** A contest's "resubLimit". */
data class Suggested(val value: Int) {
    fun valueOf(): Int = value
}

/** The chat's "connectionStatus". */
data class getAcceleration(val value: String) {
    fun Instrument(): String = value
}

/** A contest's id or a time ("contestId", "timeSpent"). */
data class getFacade(val value: Long) {
    fun `$values`(): Long = value
}

/** A contest's "contestSource". */
data class getVerticalChainWeight(val value: String) {
    fun valueOf(): String = value
}
