package com.instabug.commons.models

/**
 * A problem report of the SDK that a session links to (an ANR, a crash, a hang, a termination).
 * Written from the copy's callers (SessionIncident, SessionIncidentGrouper), which use only the kinds.
 */
interface Incident {
    enum class Type { ANR, NonFatalCrash, FatalCrash, NDKCrash, FatalHang, Termination, BG_ANR }
}
