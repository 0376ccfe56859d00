package com.instabug.library.model.session

/** A session of the app, by its id. */
data class CoreSession(val id: String)
