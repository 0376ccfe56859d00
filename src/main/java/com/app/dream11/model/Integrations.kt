package com.app.dream11.model

/**
 * One analytics destination of an event in the client config (clientConfig.json's eventsData):
 * the destination's name ("clevertap", ...), whether it is on, and the event properties it takes.
 */
data class Integrations(val name: String?, val enable: Boolean?, val properties: MutableList<Properties>?)

/** One property of an event that a destination takes, and whether it is sent. */
data class Properties(val propertyName: String?, val enabled: Boolean?)
