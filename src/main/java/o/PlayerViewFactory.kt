package o

import android.content.Context
import com.alneren.video.base.PlayerView
import com.alneren.video.players.alneren.AlneRenExoPlayerView
import internal.PlayerOptions

/** Makes a session's player view (o/VideoSessionEntry): an ExoPlayer view, with its player set up. */
object PlayerViewFactory {
    @JvmStatic
    fun create(context: Context): PlayerView = AlneRenExoPlayerView(context).also { it.initialize(PlayerOptions()) }
}
