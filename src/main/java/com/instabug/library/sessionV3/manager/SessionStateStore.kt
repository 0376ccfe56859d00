package com.instabug.library.sessionV3.manager

import com.instabug.library.model.common.Session

/** The SDK's session state as its parts read it. */
object SessionStateStore {
    /** The running session of the session-V3 manager, null while none runs. */
    val currentSession: Session? get() = V3SessionManager.INSTANCE.session
}
