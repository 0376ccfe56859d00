package com.instabug.commons.models

/**
 * A problem report of the SDK that a session links to (an ANR, a background ANR, a termination).
 * Written from the copy's callers (SessionIncident), which use only the kinds.
 */
interface Incident {
    enum class Type { ANR, BG_ANR, Termination }
}
