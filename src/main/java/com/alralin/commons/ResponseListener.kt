package com.alralin.commons

fun interface ResponseListener<in T> {
    fun onEvent(response: Response<T>)
}
