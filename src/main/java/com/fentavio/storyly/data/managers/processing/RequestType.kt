package com.fentavio.storyly.data.managers.processing

/**
 * The type of a request of the stories SDK's data manager, compared only for equality
 * (o/CallbackQueue drops the queued requests of one type; o/RequestConfig carries it).
 */
interface RequestType
