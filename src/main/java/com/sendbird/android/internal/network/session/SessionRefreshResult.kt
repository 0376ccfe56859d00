package com.sendbird.android.internal.network.session

/** How a refresh of the session key ended. */
internal sealed class SessionRefreshResult
