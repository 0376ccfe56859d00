package com.sendbird.android.message

/**
 * An update of a message's thread (its replies), as the SDK tells channel handlers. Written from
 * the copy's handlers, which pass it on without reading it.
 */
class ThreadInfoUpdateEvent internal constructor()
