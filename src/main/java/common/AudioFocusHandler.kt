package common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

/**
 * The player view's audio focus (com.alneren.video.players.FCBaseExoPlayerView): it asks for and gives
 * up the focus, and, between the host's resume and pause, tells its listener when the focus comes
 * and goes and when the output is about to become noisy (headphones unplugged).
 */
class AudioFocusHandler(private val context: Context) : AudioManager.OnAudioFocusChangeListener {
    interface Listener {
        fun onAudioFocusChanged(hasFocus: Boolean)
        fun onAudioBecomingNoisy()
    }

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setOnAudioFocusChangeListener(this).build()
    private var listener: Listener? = null
    var hasFocus = false
        private set

    private val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) listener?.onAudioBecomingNoisy()
        }
    }

    fun start(listener: Listener) {
        if (this.listener == null) {
            val filter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(noisyReceiver, filter, Context.RECEIVER_EXPORTED)
            else context.registerReceiver(noisyReceiver, filter)
        }
        this.listener = listener
    }

    fun stop() {
        if (listener != null) {
            context.unregisterReceiver(noisyReceiver)
            listener = null
        }
    }

    fun release() {
        stop()
        abandonAudioFocus()
    }

    fun requestAudioFocus(): Boolean {
        hasFocus = audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        return hasFocus
    }

    fun abandonAudioFocus() {
        audioManager.abandonAudioFocusRequest(focusRequest)
        hasFocus = false
    }

    override fun onAudioFocusChange(focusChange: Int) {
        hasFocus = focusChange == AudioManager.AUDIOFOCUS_GAIN
        listener?.onAudioFocusChanged(hasFocus)
    }
}
