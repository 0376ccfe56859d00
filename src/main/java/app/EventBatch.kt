/*
 * Holds an array of events, tagged with the field name "batch", and bases equality and hash code
 * on the array's contents; the no-argument constructor gives an empty batch.
 */
package app

import o.Event
import o.JsonFieldName

data class EventBatch(
    @field:JsonFieldName(values = "batch")
    private val events: Array<Event>
) {
    constructor() : this(events = emptyArray())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventBatch

        return events.contentEquals(other.events)
    }

    override fun hashCode(): Int {
        return events.contentHashCode()
    }
}
