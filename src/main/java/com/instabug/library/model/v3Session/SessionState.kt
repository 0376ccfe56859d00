package com.instabug.library.model.v3Session

import com.instabug.library.model.common.Session

/** Where the SDK's session stands: one running, or none. */
sealed class SessionState {
    class ActiveSessionState(val session: Session) : SessionState()

    object IdleSessionState : SessionState()
}
