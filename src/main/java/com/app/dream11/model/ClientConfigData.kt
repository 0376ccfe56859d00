package com.app.dream11.model

/**
 * The client config (the app's clientConfig.json, read by o.ClientConfigLoader with Gson): the
 * integrations the app does not support and, per event, its analytics destinations.
 */
data class ConfigData(val unSupportedIntegrations: UnSupportedIntegrations?, val eventsData: DhWrapper?)

/** The names of the integrations that are not supported. */
data class UnSupportedIntegrations(val unSupportedIntegrations: List<String>?)

/** The events block of the client config. */
data class DhWrapper(val eventObj: EventsList?)

/** Each event of the client config by its name. */
data class EventsList(val eventList: HashMap<String, Events>?)
