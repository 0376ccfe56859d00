package com.sendbird.android.exception

/** Data from the server or the cache that lacks a value or holds one of another type. */
class SendbirdMalformedDataException(message: String?) : SendbirdException(message, 800130)
