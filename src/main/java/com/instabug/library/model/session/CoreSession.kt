package com.instabug.library.model.session

/** A session of the app, by its id. Written from its callers. */
data class CoreSession(val id: String)
