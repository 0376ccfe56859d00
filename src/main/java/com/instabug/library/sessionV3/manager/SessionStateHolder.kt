package com.instabug.library.sessionV3.manager

import com.instabug.library.model.common.Session
import com.instabug.library.model.v3Session.SessionState

/** Holds the SDK's session state; the running session while one is active. */
interface SessionStateHolder {
    val session: Session?

    fun setState(state: SessionState)
}
