/*
 * Holds one analytics event, a name plus a props map exposed to Gson under fixed keys, and
 * identifies events by eventId and eventName.
 */
package com.dream.sports.events

import java.io.Serializable
import java.util.HashMap
import com.google.gson.annotations.Expose as JsonExposed
import com.google.gson.annotations.SerializedName as JsonName

data class EventBody(
    @field:JsonExposed
    @field:JsonName(value = "eventName")
    val eventName:String="",
    @field:JsonExposed
    @field:JsonName(value = "props")
    var params:Map<String,Any> = HashMap(),
    @Transient val timeStampToAdd: Long = 0L,
    val eventId: String
):Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Matching runtime classes guarantee that the cast below succeeds.
        if (javaClass != other?.javaClass) return false

        return try {
            other as EventBody
            // eventId and eventName are compared by value
            eventId == other.eventId&&eventName==other.eventName
        } catch (ex: Exception) {
            true
        }
    }

    override fun hashCode(): Int {
        // Only eventId is hashed, so events that are equal (same eventId and eventName) always
        // share a hash, and events differing only in eventName collide.
        var result = eventId.hashCode()
        return result
    }
}
