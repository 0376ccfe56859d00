package com.dream.sports.events

import com.dream.sports.events.filters.EventDestinations

/**
 * An event for the plug-in event module (o.MelvofenClient): its name, its properties and the
 * destinations it goes to. isPriority is the caller's flag; the in-house service sends every event
 * with its batch.
 */
data class MelvofenEvent(
    val eventName: String,
    val props: HashMap<String, Any?>,
    val destinations: List<EventDestinations>,
    val isPriority: Boolean
)
