package com.alralin.commons

/** Takes the events of an SDK call whose data is a [T] (the listener casts [Response.Complete.data]). */
fun interface ResponseListener<in T> {
    fun onEvent(response: Response)
}
