package com.sendbird.android.poll

/**
 * A vote cast on a poll message, as the SDK tells its collections. Written from the copy's
 * handlers, which pass it on without reading it.
 */
class PollVoteEvent internal constructor()
