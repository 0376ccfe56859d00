package com.sendbird.android.poll

/**
 * A vote cast on a poll message, as the SDK tells its collections.
 */
class PollVoteEvent internal constructor()
