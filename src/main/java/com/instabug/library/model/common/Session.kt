package com.instabug.library.model.common

/** A session of the SDK, known by its id. Written from its callers. */
interface Session {
    val id: String?
}
