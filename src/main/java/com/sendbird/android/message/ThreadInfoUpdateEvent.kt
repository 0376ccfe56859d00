package com.sendbird.android.message

/**
 * An update of a message's thread (its replies), as the SDK tells channel handlers.
 */
class ThreadInfoUpdateEvent internal constructor()
