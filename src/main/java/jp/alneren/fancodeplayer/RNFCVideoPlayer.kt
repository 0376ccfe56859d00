/*
 * Hosts the FCVideoPlayer view inside React Native and forwards each player VideoEvent to
 * JavaScript through RCTEventEmitter, keyed by this view's id. Repeated progress events are
 * thinned out while events are enabled. Once the session is ready or the video is active, a
 * Choreographer loop re-lays out the children on every frame. React host resume, pause and destroy
 * drive the player's resume, pause and destroy. onHostDestroy and registerForEvents both end the
 * loop and unregister the listener.
 */
package jp.alneren.fancodeplayer

import android.content.Context
import android.util.Log
import android.view.Choreographer
import androidx.core.view.ViewCompat
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.alneren.video.FCVideoPlayer
import o.Converters
import core.VideoEvent

class RNFCVideoPlayer(context: Context, applicationContext: ReactApplicationContext) :
  FCVideoPlayer(context), LifecycleEventListener {
  private val reactApplicationContext: ReactApplicationContext
  /**
   * The first four progress events always pass. After that, up to ten in a row are dropped while
   * the playback state stays the same.
   */
  private val maxSameStateCount = 10
  private val maxProgressCount = 3
  private var sameStateCount = 0
  private var progressCount = 0
  private var lastPlaybackState = false
  private var frameCallback: Choreographer.FrameCallback? = null
  
  override fun notifyVideoActive() {
    super.notifyVideoActive()
    requestLayout()
    applyVideoView()
    ViewCompat.setTranslationZ(this, 9999f)
  }

  override fun dispatchEvent(videoEvent: VideoEvent) {
    super.dispatchEvent(videoEvent)

    // The cast runs before any check, so a context that is not a ReactContext throws even for
    // events that would be dropped.
    val reactContext: ReactContext = context as ReactContext
    if (isEventsEnabled && !signupData) {
      if ("progress" == videoEvent.name) {
        // Example: progressCount is 4 and the state is unchanged, so progress events 5 to 14 are
        // dropped as sameStateCount rises to 10. The 15th passes because 10 is not below 10, which
        // resets the count. A change of state also passes and resets it.
        if ((lastPlaybackState == isPlaybackActive) && sameStateCount < maxSameStateCount && progressCount > maxProgressCount) {
          sameStateCount++
          return
        } else if (progressCount <= maxProgressCount) {
          progressCount++
        }
        sameStateCount = 0
        lastPlaybackState = isPlaybackActive
      }

      if ("pause" == videoEvent.name) {
        // Resetting after a pause lets the next four progress events through unthrottled.
        progressCount = 0
      }
    }
    reactContext
      .getJSModule(RCTEventEmitter::class.java)
      .receiveEvent(id, videoEvent.name, Converters.toWritableMap(videoEvent.data))
  }

  init {
    this.reactApplicationContext = applicationContext
    setAutoPlay(false)
  }

  override fun onSessionReady() {
    log(Log.INFO, "onInstanceCreated")
    requestLayout()
    applyVideoView()
    ViewCompat.setTranslationZ(this, 9999f)
    reactApplicationContext.addLifecycleEventListener(this)
  }

  /**
   * notifyVideoActive and onSessionReady both call this. The null guard keeps a second call from
   * starting a second loop.
   */
  private fun applyVideoView() {
    // Measure and lay out the children manually on every frame
    if (frameCallback != null) return
    val callback = object : Choreographer.FrameCallback {
          override fun doFrame(frameTimeNanos: Long) {
            // A callback that stopVideoViewUpdates has cleared or replaced returns here instead of
            // posting itself again.
            if (frameCallback !== this) return
            onVideoSourceReceived()
            viewTreeObserver.dispatchOnGlobalLayout()
            // Wait for the next frame
            Choreographer.getInstance().postFrameCallback(this)
          }
        }
    frameCallback = callback
    Choreographer
      .getInstance()
      .postFrameCallback(callback)
  }

  private fun stopVideoViewUpdates() {
    frameCallback?.let { Choreographer.getInstance().removeFrameCallback(it) }
    frameCallback = null
  }

  private fun onVideoSourceReceived() {
    for (i in 0 until childCount) {
      val view = getChildAt(i)
      // Each child is forced to exactly this view's measured size and placed at the top-left
      // corner.
      view.measure(
        MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
      )
      view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
  }

  override fun onHostResume() {
    log(Log.INFO, "onHostResume")
    super.resume()
  }

  override fun onHostPause() {
    log(Log.INFO, "onHostPause")
    super.pause()
  }

  override fun onHostDestroy() {
    log(Log.INFO, "onHostDestroy")
    stopVideoViewUpdates()
    super.destroy()
    reactApplicationContext.removeLifecycleEventListener(this)
  }

  fun registerForEvents() {
    log(Log.INFO, "onInstanceDropped")
    stopVideoViewUpdates()
    reactApplicationContext.removeLifecycleEventListener(this)
    onDetachedFromWindow()
  }

  private fun log(priority: Int, message: String, extra: String = "") {
    logger.log(priority, "RNFCVideoPlayer", "$message Id " + id + extra)
  }
}
