package com.instabug.library.model.common

/** A session of the SDK, known by its id. */
interface Session {
    val id: String?
}
