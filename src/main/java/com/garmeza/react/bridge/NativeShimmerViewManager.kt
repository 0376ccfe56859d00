package com.garmeza.react.bridge

import android.graphics.Color
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

class NativeShimmerViewManager(val context: ReactApplicationContext) : ViewGroupManager<NativeShimmerView>() {

    override fun getName(): String {
        // Must equal the component name JS requires; a mismatch leaves the native view unresolved.
        return "NativeShimmerView"
    }

    override fun createViewInstance(context: ThemedReactContext): NativeShimmerView = NativeShimmerView(context)

    @ReactProp(name = "shimmerForegroundColor")
    fun setForegroundColor(view: NativeShimmerView, color: String?) {
        // Color.parseColor throws IllegalArgumentException for an unrecognised colour string,
        // in which case, as for a cleared (null) colour, the current highlight colour is kept.
        val parsed = try {
            Color.parseColor(color ?: return)
        } catch (e: IllegalArgumentException) {
            return
        }
        view.shimmer().setHighlightColor(parsed)
        // Every setter ends with applyShimmer(), so each prop change is reapplied on its own.
        view.applyShimmer()
    }

    @ReactProp(name = "shimmerBackgroundColor")
    fun setBackgroundColor(view: NativeShimmerView, color: String?) {
        // As for the foreground, a cleared or unrecognised colour keeps the current base colour.
        val parsed = try {
            Color.parseColor(color ?: return)
        } catch (e: IllegalArgumentException) {
            return
        }
        view.shimmer().setBaseColor(parsed)
        view.applyShimmer()
    }

    /**
     * When JS clears this prop, true is passed, so animation resumes.
     */
    @ReactProp(name = "animating", defaultBoolean =  true)
    fun setAnimating(view: NativeShimmerView, value: Boolean){
        view.shimmer().setAutoStart(value)
        view.applyShimmer()
        // Auto-start acts only on attach, so a shimmer on screen is stopped or started here.
        if (!value) view.stopShimmer() else if (view.isAttachedToWindow) view.startShimmer()
    }

    @ReactProp(name = "cornerRadius")
    fun setCornerRadius(view: NativeShimmerView, value: Int){
        view.shape().setAllCorners(0, value.toFloat())
        view.applyShimmer()
    }

    @ReactProp(defaultInt = 0, name = "direction")
    fun setDirection(view: NativeShimmerView, value: Int) {
        view.shimmer().setDirection(value)
        view.applyShimmer()
    }

    /**
     * React Native passes defaultFloat when the prop is unset, so the Kotlin default value is not
     * used.
     */
    @ReactProp(defaultFloat = 0f, name = "tilt")
    fun setTilt(view: NativeShimmerView, value: Float = 0f) {
        view.shimmer().setTilt(value)
        view.applyShimmer()
    }
}
