package com.instabug.library.core.eventbus.coreeventbus

/**
 * The events the SDK's core tells its parts, each of a type (its group). Not sealed: the parts
 * match only the events they handle.
 */
abstract class IBGSdkCoreEvent(val type: String) {
    /** A session (of the session-V3 manager) starting or finishing. */
    sealed class V3Session : IBGSdkCoreEvent("v3_session") {
        object V3SessionStarted : V3Session()

        object V3SessionFinished : V3Session()
    }

    /** A session of the SDK starting. */
    sealed class Session : IBGSdkCoreEvent("session") {
        object SessionStarted : Session()
    }

    /** The app's screen is free again for the SDK's own screens. */
    object ForegroundAvailable : IBGSdkCoreEvent("foreground_status")

    /** The network is back. */
    object NetworkActivated : IBGSdkCoreEvent("network")

    /** The SDK's features were fetched: the response (JSON). */
    class FeaturesFetched(val response: String) : IBGSdkCoreEvent("features")

    /** The SDK's features changed. */
    object Features : IBGSdkCoreEvent("features")
}
