package com.sendbird.android.exception

/** A query asked for its next page while the last one is still loading. */
class SendbirdQueryInProgressException : SendbirdException("Query in progress.")
