package com.instabug.apm.handler.session;

import com.instabug.library.model.common.Session;

/** Gives the APM's running session, null when none runs. */
public interface SessionHandler2 {
    Session getSession();
}
