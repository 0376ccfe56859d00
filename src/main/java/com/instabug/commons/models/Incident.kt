package com.instabug.commons.models

/**
 * A problem report of the SDK that a session links to (an ANR, a crash, a hang, a termination).
 */
interface Incident {
    enum class Type { ANR, NonFatalCrash, FatalCrash, NDKCrash, FatalHang, Termination, BG_ANR }
}
