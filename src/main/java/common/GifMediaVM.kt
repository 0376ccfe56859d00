/*
 * Keeps the play/pause state of one GIF message and routes touches on it. isPlaying starts true,
 * and visible is derived from it, so both change together whenever togglePlayback flips isPlaying.
 * A single click toggles playback and reports the new state through the callback, while long press
 * and double tap go straight to the handlers given to the constructor.
 */
package common

import android.view.MotionEvent
import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.ui.databinding.RxObservableField

class GifMediaVM(
    gifPublicUrl: String,
    val previewUrl: String?,
    val position: Int,
    private val autoPlay: Boolean,
    val gifUrl: String?,
    val playPauseCallback: GifActionHandler?,
    val gifMediaListener: IGifMediaListener?,
    val longClickHandler: (MotionEvent) -> Unit,
    val doubleTapHandler: (MotionEvent) -> Unit
) {
    val isPlaying = RxObservableField<Boolean>(true)
    /**
     * True only while paused and autoPlay is set; with autoPlay false it stays false whatever
     * isPlaying holds.
     */
    val visible = RxObservableField<Boolean>(
        isPlaying.asObservable().map {
            !it && autoPlay
        }
    )
    /** The play state and the paused label, for the GIF player's binding (app.GifMessageBinding). */
    val mediaState get() = isPlaying
    val textState get() = visible

    val togglePlayback: () -> Unit = {
        if (autoPlay) {
            // A null state counts as false, so it flips to true.
            isPlaying.set(!(isPlaying.get() ?: false))
            // Reads the state after the flip, so "on" means the GIF is now playing.
            playPauseCallback?.onGifPlayPauseToggle(
                if (isPlaying.get() == true) "on" else "off",
                previewUrl,
                gifUrl
            )
        }
    }

    val touchListener: IMessageViewTouchListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(event: MotionEvent) = longClickHandler(event)
        override fun onMessageDoubleTapped(event: MotionEvent) = doubleTapHandler(event)
        override fun onMessageSingleClicked(event: MotionEvent) = togglePlayback()
    }

    interface GifActionHandler {
        fun onGifPlayPauseToggle(playState: String, previewUrl: String?, gifUrl: String?)
    }
}
