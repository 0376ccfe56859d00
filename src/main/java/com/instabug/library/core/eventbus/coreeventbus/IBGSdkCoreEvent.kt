package com.instabug.library.core.eventbus.coreeventbus

/** The events the SDK's core tells its parts. Written from the events its callers post and match. */
sealed class IBGSdkCoreEvent {
    /** A session (of the session-V3 manager) starting or finishing. */
    sealed class V3Session : IBGSdkCoreEvent() {
        object V3SessionStarted : V3Session()

        object V3SessionFinished : V3Session()
    }
}
