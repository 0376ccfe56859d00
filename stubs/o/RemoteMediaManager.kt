// Stand-in for the video player SDK's cast module (a Cast receiver is a device; the Cast SDK is not served).
package o

import com.alneren.video.base.VideoSource

/*
 * No cast device is ever found, so the cast session's
 * state is never "connected" (3) and every session plays on this device; nothing starts a remote call.
 */

class CastSession {
    fun getConnectionState() = STATE_NO_DEVICES

    companion object {
        const val STATE_NO_DEVICES = 1
    }
}

/** The cast session's state (3: casting) and its device (none here, so no name). */
class CastState(val status: Int, val device: CastDevice)

class CastDevice(val deviceName: String)

/** Hears the cast session connect and disconnect (it never does here). */
open class CastSessionListener

class RemoteMediaManager {
    private val castSession = CastSession()
    private val listeners = LinkedHashSet<CastSessionListener>()

    fun getCastSession() = castSession
    fun getCastState() = CastState(castSession.getConnectionState(), CastDevice(""))
    fun addCastListener(listener: CastSessionListener) = listeners.add(listener)
    fun removeCastListener(listener: CastSessionListener) = listeners.remove(listener)
}

/** A remote player's event (its name, such as "PROGRESS", and its values). */
class MediaEvent(private val name: String, private val values: Map<String, Long>) {
    fun name() = name
    fun getLong(key: String) = values[key] ?: 0L
}

fun interface MediaEventListener {
    fun onMediaEvent(event: MediaEvent?)
}

/** A source playing on a cast device (none is ever made here, as no device is found). */
class RemotePlaybackCall(private val videoSource: VideoSource) {
    private val progressListeners = LinkedHashSet<MediaEventListener>()

    fun getVideoSource() = videoSource
    fun removeProgressListener(listener: MediaEventListener) = progressListeners.remove(listener)
}
