/*
 * Animates a player controls view between shown, partly slid and hidden layouts through a small
 * state machine, and also holds a process-wide SDK object. The init block builds five AnimatorSets
 * that fade the background and center controls and slide the progress bar and bottom bar
 * vertically. Each set's listeners update currentState, and setState turns the whole controls view
 * GONE or VISIBLE and notifies its listeners. scheduleHide posts delayed runnables on the controls
 * view that start these sets, and cancelHide removes them. The nested PlayerSdk is a singleton
 * that prepares networking on a background thread and exposes configuration and helpers.
 */
package o

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.AppOpsManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.media3.ui.DefaultTimeBar
import com.alneren.video.base.ExoPlayerConfig
import com.alneren.video.base.VideoSource
import com.alneren.video.controls.views.FCPlayerControls
import com.alneren.video.network.NetworkUtil
import common.R
import common.SessionCallback as PlaybackCallback
import common.VideoSessionManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import org.chromium.net.CronetEngine

internal class ControlsLayoutManager(private val controls: FCPlayerControls) {

    // Controls state: 0 idle, 1 and 2 settled states, 3 while an animation runs towards them, 4 while animating back
    private var currentState = 0
    /**
     * setState treats hiddenState specially, making the whole controls view GONE on entry and
     * VISIBLE again on leaving it.
     */
    private val defaultState = 0
    private val visibleState = 1
    private val hiddenState = 2
    private val showingState = 3
    private val hidingState = 4

    /**
     * Posted only from the animation end listeners while pendingHide is set, so a request that
     * arrived during an animation runs once that set finishes.
     */
    private val hideRunnable: Runnable = Runnable { onHideRequested() }
    private val fadeOutRunnable: Runnable = Runnable { playFadeOut() }
    private val startShowRunnable: Runnable = Runnable { startShowAnimation() }
    private val startHideRunnable: Runnable = Runnable { startHideAnimation() }
    private val hideImmediatelyRunnable: Runnable = Runnable { hideControlsImmediately() }

    private val layoutChangeListener: View.OnLayoutChangeListener =
        View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onLayoutChanged(this, v)
        }

    /**
     * Fixed gap between the first slide step and the second, used by scheduleHide and
     * startHideAnimation whatever the controls' own show timeout is.
     */
    private val hideDelayMs = 2000L
    private var autoHideEnabled = true
    private val childViews: MutableList<View?> = ArrayList()

    private val bottomBar: ViewGroup?
    internal val centerControls: ViewGroup?
    internal val progressBar: View?

    private val hideSet: AnimatorSet
    private val showSet: AnimatorSet
    private val fadeOutSet: AnimatorSet
    private val fadeInAnimator: AnimatorSet
    private val resetSet: AnimatorSet

    /**
     * Set by onHideRequested while an animation set is running; each set's end listener consumes
     * it by posting hideRunnable and clearing it.
     */
    private var pendingHide = false

    /**
     * Writes the animated alpha to the background and the center controls together, so both fade
     * in step.
     */
    private fun applyAlphaHide(v: View, animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        v.alpha = value
        if (centerControls != null) {
            centerControls.alpha = value
        }
    }

    private fun applyAlphaShow(v: View, animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        v.alpha = value
        if (centerControls != null) {
            centerControls.alpha = value
        }
    }

    init {
        // The background view must exist, because the !! throws on a layout without it; the other
        // views may be absent and are null-checked or handed to the animators as null.
        val bg: View = controls.findViewById(R.id.fc_controls_background)!!
        val centerBar = controls.findViewById<ViewGroup?>(R.id.fc_center_controls)
        this.centerControls = centerBar

        this.bottomBar = controls.findViewById<ViewGroup?>(R.id.fc_bottom_bar)
        controls.findViewById<View?>(R.id.fc_time)
        progressBar = controls.findViewById(R.id.fc_progress)

        // hideAlpha is shared by hideSet and fadeOutSet, and showAlpha by fadeInAnimator and
        // resetSet, so the fade listeners fire for whichever set runs them.
        val hideAlpha = ValueAnimator.ofFloat(1.0f, 0.0f)
        hideAlpha.interpolator = LinearInterpolator()
        hideAlpha.addUpdateListener { animation -> applyAlphaHide(bg, animation as ValueAnimator) }
        hideAlpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                val progress = this@ControlsLayoutManager.progressBar
                // Only a DefaultTimeBar is hidden as the fade starts; any other progress view
                // keeps its visibility.
                if (progress is DefaultTimeBar) {
                    progress.visibility = View.INVISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                // INVISIBLE rather than GONE, so the layout keeps the space of the faded views.
                bg.visibility = View.INVISIBLE
                centerControls?.visibility = View.INVISIBLE
            }
        })

        val showAlpha = ValueAnimator.ofFloat(0.0f, 1.0f)
        showAlpha.interpolator = LinearInterpolator()
        showAlpha.addUpdateListener { animation -> applyAlphaShow(bg, animation as ValueAnimator) }
        showAlpha.addListener(ShowControlsAnimatorListener(bg, this))

        val resources: Resources = controls.resources
        // With a bottom bar of 100 px and a progress bar of 20 px, miniDiff is 80, so hideSet
        // moves both bars down 80 px and showSet carries them on from 80 to 100.
        val miniDiff = resources.getDimension(R.dimen.fc_styled_bottom_bar_height) -
            resources.getDimension(R.dimen.fc_styled_progress_bar_height)
        val bottomBarHeight = resources.getDimension(R.dimen.fc_styled_bottom_bar_height)

        val hide = AnimatorSet()
        // Duration set on an AnimatorSet applies to all its child animators, so every step lasts
        // 250 ms.
        hide.duration = 250L
        hide.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                setState(showingState)
            }

            override fun onAnimationEnd(animation: Animator) {
                // Settling in visibleState makes the next scheduleHide run showSet after
                // hideDelayMs.
                setState(visibleState)
                if (pendingHide) {
                    controls.post(hideRunnable)
                    pendingHide = false
                }
            }
        })
        // Fades the background and slides both bars from 0 to miniDiff at the same time.
        hide.play(hideAlpha)
            .with(translationY(0.0f, miniDiff, progressBar))
            .with(translationY(0.0f, miniDiff, bottomBar))
        hideSet = hide

        val show = AnimatorSet()
        show.duration = 250L
        show.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                setState(showingState)
            }

            override fun onAnimationEnd(animation: Animator) {
                setState(hiddenState)
                if (pendingHide) {
                    controls.post(hideRunnable)
                    pendingHide = false
                }
            }
        })
        // Starts where hideSet stops; ending in hiddenState makes setState mark the controls GONE.
        show.play(translationY(miniDiff, bottomBarHeight, progressBar))
            .with(translationY(miniDiff, bottomBarHeight, bottomBar))
        showSet = show

        val fadeOut = AnimatorSet()
        fadeOut.duration = 250L
        fadeOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                setState(showingState)
            }

            override fun onAnimationEnd(animation: Animator) {
                setState(hiddenState)
                if (pendingHide) {
                    controls.post(hideRunnable)
                    pendingHide = false
                }
            }
        })
        // Fades and slides the full bottom bar height in one step, going straight from shown to
        // hidden.
        fadeOut.play(hideAlpha)
            .with(translationY(0.0f, bottomBarHeight, progressBar))
            .with(translationY(0.0f, bottomBarHeight, bottomBar))
        fadeOutSet = fadeOut

        val fadeIn = AnimatorSet()
        fadeIn.duration = 250L
        fadeIn.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                setState(hidingState)
            }

            override fun onAnimationEnd(animation: Animator) {
                setState(defaultState)
            }
        })
        // Reverses hideSet: fades back in and slides from miniDiff to 0, ending in defaultState.
        fadeIn.play(showAlpha)
            .with(translationY(miniDiff, 0.0f, progressBar))
            .with(translationY(miniDiff, 0.0f, bottomBar))
        fadeInAnimator = fadeIn

        val reset = AnimatorSet()
        reset.duration = 250L
        reset.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                setState(hidingState)
            }

            override fun onAnimationEnd(animation: Animator) {
                setState(defaultState)
            }
        })
        // Reverses the full slide from bottomBarHeight; onHideRequested runs it when the controls
        // are in hiddenState.
        reset.play(showAlpha)
            .with(translationY(bottomBarHeight, 0.0f, progressBar))
            .with(translationY(bottomBarHeight, 0.0f, bottomBar))
        resetSet = reset
    }

    fun setAutoHideEnabled(enabled: Boolean) {
        autoHideEnabled = enabled
    }

    /**
     * Does nothing while a set is running in showingState. Otherwise it clears earlier posts and
     * picks one delayed step: with auto-hide off the controls go straight to hidden after the
     * timeout, from visibleState showSet runs after 2000 ms, and from any other state hideSet runs
     * after the timeout. A timeout of 0 or less leaves nothing pending.
     */
    fun scheduleHide() {
        if (currentState == showingState) {
            return
        }
        cancelHide()
        val timeout = controls.getShowTimeoutMs().toLong()
        if (timeout <= 0) {
            return
        }

        if (!autoHideEnabled) {
            postDelayedIfValid(hideImmediatelyRunnable, timeout)
        } else {
            if (currentState == visibleState) {
                postDelayedIfValid(startShowRunnable, hideDelayMs)
            } else {
                postDelayedIfValid(startHideRunnable, timeout)
            }
        }
    }

    /**
     * Removes every runnable that scheduleHide or startHideAnimation can post, plus
     * fadeOutRunnable; a queued hideRunnable stays.
     */
    fun cancelHide() {
        controls.removeCallbacks(hideImmediatelyRunnable)
        controls.removeCallbacks(fadeOutRunnable)
        controls.removeCallbacks(startHideRunnable)
        controls.removeCallbacks(startShowRunnable)
    }

    fun attachLayoutListener() {
        controls.addOnLayoutChangeListener(layoutChangeListener)
    }

    fun detachLayoutListener() {
        controls.removeOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * True only in defaultState when controls.isLocked() also returns true.
     */
    fun canAutoHide(): Boolean {
        return currentState == defaultState && controls.isLocked()
    }

    /**
     * Every state except hiddenState counts as shown, including the animating ones.
     */
    fun isControlsShown(): Boolean = currentState != hiddenState

    /**
     * Showing the same view twice adds it to childViews twice, and hiding it removes only the
     * first entry.
     */
    fun setChildVisible(child: View?, visible: Boolean) {
        if (child == null) {
            return
        }
        if (!visible) {
            child.visibility = android.view.View.GONE
            childViews.remove(child)
        } else {
            child.visibility = android.view.View.VISIBLE
            childViews.add(child)
        }
    }

    /**
     * Listeners are notified only on a real change; setting the current state again sends nothing.
     */
    private fun setState(state: Int) {
        val previous = currentState
        currentState = state
        if (state == hiddenState) {
            controls.visibility = android.view.View.GONE
        } else if (previous == hiddenState) {
            controls.visibility = android.view.View.VISIBLE
        }
        if (previous != state) {
            controls.notifyVisibilityListeners()
        }
    }

    /**
     * With auto-hide off it resets to defaultState and reschedules. Otherwise hiddenState runs
     * resetSet, visibleState runs fadeInAnimator, showingState defers through pendingHide, and
     * hidingState returns without rescheduling; all other cases end in scheduleHide.
     */
    private fun onHideRequested() {
        if (!autoHideEnabled) {
            setState(defaultState)
            scheduleHide()
            return
        }
        if (currentState == hiddenState) {
            resetSet.start()
        } else if (currentState == visibleState) {
            fadeInAnimator.start()
        } else if (currentState == showingState) {
            pendingHide = true
        } else if (currentState == hidingState) {
            return
        }
        scheduleHide()
    }

    private fun playFadeOut() {
        fadeOutSet.start()
    }

    private fun startShowAnimation() {
        showSet.start()
    }

    /**
     * Starts the first slide step and queues the second hideDelayMs later, counted from when the
     * first one starts.
     */
    private fun startHideAnimation() {
        hideSet.start()
        postDelayedIfValid(startShowRunnable, hideDelayMs)
    }

    private fun hideControlsImmediately() {
        setState(hiddenState)
    }

    /**
     * Negative delays are dropped instead of posted; a delay of zero still posts.
     */
    private fun postDelayedIfValid(runnable: Runnable, delay: Long) {
        if (delay >= 0) {
            controls.postDelayed(runnable, delay)
        }
    }

    /**
     * Created once through initialize; the constructor starts a background thread for network
     * registration, the advertising id and the Cronet engine, so those fields may still be unset
     * right after creation.
     */
    internal class PlayerSdk private constructor(
        private val context: Context,
        private val isDebug: Boolean
    ) {
        @Volatile
        private var cronetEngine: CronetEngine? = null
        private val attributesProvider = SdkAttributesProvider()
        private var playerConfig: ExoPlayerConfig? = ExoPlayerConfig()
        private var contextHelper: ContextHelper? = null
        private var playbackStateProvider: PlaybackStateProvider? = DefaultPlaybackState()
        private val stateValue: StateValue = DefaultStateValue()
        @Volatile
        private var advertisingId: String? = ""
        private var playbackCallback: PlaybackCallback? = NoOpCallback()
        private val environment: SdkEnvironment
        private var registry: SdkRegistry

        init {
            stateValue.setValue(isDebug)
            environment = SdkEnvironment(context, isDebug)
            registry = SdkRegistry()

            // Network setup, advertising id and Cronet engine are prepared off the calling thread
            Thread {
                // The three steps run in order inside one try, so an exception in an earlier step
                // skips the later ones and can leave cronetEngine null.
                try {
                    NetworkUtil.getInstance().register(context)
                    advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).id
                    cronetEngine = CronetEngineFactory.create(context, null, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }.start()
        }

        fun getRegistry(): SdkRegistry {
            return registry
        }

        /**
         * Created on the first call and reused afterwards.
         */
        fun getContextHelper(): ContextHelper {
            if (contextHelper == null) {
                contextHelper = ContextHelper(context)
            }
            return contextHelper!!
        }

        fun isDebug(): Boolean {
            return isDebug
        }

        fun getPlaybackStateProvider(): PlaybackStateProvider? {
            return playbackStateProvider
        }

        fun getEnvironment(): SdkEnvironment? {
            return environment
        }

        /**
         * The && short-circuits, so the app-op check runs only on API 26 and later, where a null
         * AppOpsManager throws through the !!.
         */
        fun isPictureInPictureSupported(): Boolean {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
            return Build.VERSION.SDK_INT >= 26 && appOps!!.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                android.os.Process.myUid(),
                context.packageName
            ) == AppOpsManager.MODE_ALLOWED
        }

        fun getCronetEngine(): CronetEngine? {
            return cronetEngine
        }

        fun getPlayerConfig(): ExoPlayerConfig? {
            return playerConfig
        }

        /**
         * A null config is ignored and the current one is kept.
         */
        fun setPlayerConfig(config: ExoPlayerConfig?) {
            if (config != null) {
                playerConfig = config
            }
        }

        /**
         * False until the background thread has built the engine, and stays false if that step
         * failed.
         */
        val isCronetAvailable: Boolean
            get() = cronetEngine != null

        fun getAttributes(): SdkAttributes? {
            return SdkAttributesProvider.getDefault()
        }

        /**
         * Does nothing when source is null, no session is found or playbackCallback is null; the
         * return inside the elvis leaves the function.
         */
        fun resumeSession(source: VideoSource?) {
            val session = source?.let { VideoSessionManager.getChildrenFor(it) }
            session?.start(playbackCallback ?: return)
        }

        fun getAdvertisingId(): String? {
            return advertisingId
        }

        fun getStateValue(): StateValue? {
            return stateValue
        }

        class DefaultPlaybackState : PlaybackStateProvider() {
            override fun createState(): PlaybackState? {
                return PlaybackState(1, null)
            }
        }

        /**
         * Default callback that ignores completion, so playbackCallback is non-null from
         * construction.
         */
        class NoOpCallback : PlaybackCallback {
            override fun onComplete() {
            }
        }

        companion object {
            private var instance: PlayerSdk? = null
            private val lock = Any()

            /**
             * Double-checked under lock so concurrent first calls create one instance; later calls
             * keep the first context and debug flag.
             */
            @JvmStatic
            fun initialize(context: Context, debug: Boolean) {
                if (instance == null) {
                    synchronized(lock) {
                        if (instance == null) {
                            instance = PlayerSdk(context, debug)
                        }
                    }
                }
            }

            /**
             * Returns null until initialize has run.
             */
            @JvmStatic
            fun getInstance(): PlayerSdk? {
                return instance
            }
        }
    }

    companion object {
        private fun onLayoutChanged(manager: ControlsLayoutManager, view: View?) {
        }

        /**
         * Animates the view's translationY property by name; the owning AnimatorSet supplies the
         * duration.
         */
        private fun translationY(from: Float, to: Float, view: View?): ObjectAnimator {
            return ObjectAnimator.ofFloat(view, "translationY", from, to)
        }

        /**
         * Runs showSet at once, without the delays scheduleHide posts.
         */
        fun startShow(manager: ControlsLayoutManager) {
            manager.startShowAnimation()
        }
    }
}
