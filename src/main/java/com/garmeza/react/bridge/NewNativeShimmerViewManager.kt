/*
 * Exposes NativeShimmerView to React Native under the name NewNativeShimmerView. React creates one
 * view per element through createViewInstance and then calls the @ReactProp setters whenever a
 * prop changes. Each setter with a body edits the view's shimmer configuration and then calls
 * applyShimmer, so a change reaches the view only through that call.
 */
package com.garmeza.react.bridge

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

class NewNativeShimmerViewManager(val context: ReactApplicationContext) :
    ViewGroupManager<NativeShimmerView>() {

    override fun getName(): String {
        return "NewNativeShimmerView"
    }

    override fun createViewInstance(context: ThemedReactContext): NativeShimmerView =
        NativeShimmerView(context)

    @ReactProp(name = "shimmerForegroundColor")
    fun setForegroundColor(view: NativeShimmerView, color: String) {

    }

    @ReactProp(name = "shimmerBackgroundColor")
    fun setBackgroundColor(view: NativeShimmerView, color: String) {

    }

    /**
     * An unset animating prop counts as true, so the shimmer auto-starts unless JS passes false.
     */
    @ReactProp(name = "animating", defaultBoolean = true)
    fun setAnimating(view: NativeShimmerView, value: Boolean) {
        view.shimmer().setAutoStart(value)
        view.applyShimmer()
        // Auto-start acts only on attach, so a shimmer on screen is stopped or started here.
        if (!value) view.stopShimmer() else if (view.isAttachedToWindow) view.startShimmer()
    }

    @ReactProp(name = "cornerRadius")
    fun setCornerRadius(view: NativeShimmerView, value: Int) {

    }

    /**
     * Unset or removed direction and tilt props fall back to 0.
     */
    @ReactProp(defaultInt = 0, name = "direction")
    fun setDirection(view: NativeShimmerView, value: Int) {
        view.shimmer().setDirection(value)
        view.applyShimmer()
    }

    @ReactProp(defaultFloat = 0f, name = "tilt")
    fun setTilt(view: NativeShimmerView, value: Float = 0f) {
        view.shimmer().setTilt(value)
        view.applyShimmer()
    }
}
