package common

import androidx.media3.common.PlaybackException

/**
 * What a player error (media3's PlaybackException code) calls for, as the player view and o/VideoSession
 * read "retryType": AUTO_RESTART (fell behind a live window: the source is played again), AUTO_RETRY (the
 * network failed: the same playback is prepared again), PLAYER_ERROR (the player itself failed: the
 * session reloads the source) or SOURCE_ERROR (the source can't be played: the error goes to JS).
 */
class RetryPolicy {
    companion object {
        @JvmStatic
        fun fromErrorCode(errorCode: Int): String = when (errorCode) {
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> "AUTO_RESTART"
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> "AUTO_RETRY"
            // media3's 4xxx (decoding) and 5xxx (audio track) codes
            in 4000..5999 -> "PLAYER_ERROR"
            else -> "SOURCE_ERROR"
        }
    }
}
