package app

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.PixelUtil

/** A view's safe-area insets in pixels (top, right, bottom, left), as the insets change event sends them. */
class EdgeInsets(val top: Float, val right: Float, val bottom: Float, val left: Float)

/** A view's frame in pixels (its place and size), as the insets change event sends it. */
class ViewFrame(val x: Float, val y: Float, val width: Float, val height: Float)

/** The insets and the frame as JS reads them: maps of their values in density-independent pixels. */
object InsetsSerialization {
    @JvmStatic
    fun insetsToMap(insets: EdgeInsets): WritableMap = Arguments.createMap().apply {
        putDouble("top", PixelUtil.toDIPFromPixel(insets.top).toDouble())
        putDouble("right", PixelUtil.toDIPFromPixel(insets.right).toDouble())
        putDouble("bottom", PixelUtil.toDIPFromPixel(insets.bottom).toDouble())
        putDouble("left", PixelUtil.toDIPFromPixel(insets.left).toDouble())
    }

    @JvmStatic
    fun frameToMap(frame: ViewFrame): WritableMap = Arguments.createMap().apply {
        putDouble("x", PixelUtil.toDIPFromPixel(frame.x).toDouble())
        putDouble("y", PixelUtil.toDIPFromPixel(frame.y).toDouble())
        putDouble("width", PixelUtil.toDIPFromPixel(frame.width).toDouble())
        putDouble("height", PixelUtil.toDIPFromPixel(frame.height).toDouble())
    }
}
