package com.sendbird.android.internal.handler

/** Where a changelog sync reads its token, or the timestamp to start from when it has none. */
interface TokenDataSource {
    fun getToken(): String?
    fun getDefaultTimestamp(): Long?
    fun invalidateToken()
}
