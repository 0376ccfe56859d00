package common

import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import com.alneren.video.players.FCBaseExoPlayerView
import o.GravityTrackSelection
import java.lang.ref.WeakReference

/**
 * Hands the track that the adaptive selection switches to (o/GravityTrackSelection) to the player view
 * that it was attached to, which reports it as "onTrackSelected"; held weakly, let go on clear.
 */
class PlayerHost : GravityTrackSelection.SelectionListener {
    private var view: WeakReference<FCBaseExoPlayerView>? = null

    fun attach(view: WeakReference<FCBaseExoPlayerView>) {
        this.view = view
    }

    fun clear() {
        view = null
    }

    override fun onTrackChanged(format: Format, trackGroup: TrackGroup) {
        view?.get()?.reportTrackSelected(format, trackGroup)
    }
}
