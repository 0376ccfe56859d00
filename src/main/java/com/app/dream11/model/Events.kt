/*
 * Describes one named event with a nullable flag and mutable integrations.
 */
package com.app.dream11.model

data class Events(val eventName: String?, val enabled: Boolean?, val integrations: MutableList<Integrations>?)
