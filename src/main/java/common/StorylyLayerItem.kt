package common

import com.fentavio.storyly.data.AnimatedBy
import com.fentavio.storyly.data.AnimationDirection
import com.fentavio.storyly.storylypresenter.storylylayer.LayerItem

/**
 * A layer of a story as its layer view (storylylayer.TextLayerView) binds it: its style (a
 * [TextLayer] for text), its place in pixels within the story's safe frame, its size in percent of
 * that frame, its rotation in degrees and its entrance animation.
 */
internal class StorylyLayerItem(
    val style: Any?,
    val position: Position,
    val widthPercent: Float,
    val heightPercent: Float,
    val rotation: Float = 0f,
    val animation: Animation? = null,
) : LayerItem {
    class Position(val x: Float, val y: Float)

    /** type "counter" rolls digits; animatedBy splits the text into boxes, lines, words or letters. */
    class Animation(
        val type: String?,
        val animatedBy: AnimatedBy?,
        val direction: AnimationDirection? = null,
        val duration: Long = 400,
    )
}

/** A colour of a layer's style. */
class LayerColor(val color: Int)

/** A font of a layer: a family by name, or a typeface the app gives. */
class LayerFont(
    val fontFamily: String? = null,
    val customFont: android.graphics.Typeface? = null,
)

/**
 * A text layer's style: sizes in percent of the frame's height, alignments as indices (0 start,
 * 1 centre, 2 end; 0 top, 1 centre, 2 bottom), its colours and background, decoration and lines.
 */
internal class TextLayer(
    val text: String,
    val fontSize: Float,
    val lineHeight: Float,
    val textStyle: LayerColor,
    val style: LayerColor,
    val backgroundType: com.fentavio.storyly.config.styling.TextBackgroundType? = null,
    val textAlignment: Int = 0,
    val verticalAlignment: Int = 0,
    val textDecoration: com.fentavio.storyly.config.styling.TextDecoration? = null,
    val maxLines: Int? = null,
    val font: LayerFont? = null,
    val fontName: String? = null,
)

/** The settings of a story's layers: the fonts the app gives and the instance's styling. */
internal class LayerConfig(val fonts: Fonts, val styling: Styling) {
    class Fonts(val typefaceProvider: TypefaceProvider)

    class Styling(val font: android.graphics.Typeface?)

    fun interface TypefaceProvider {
        fun getTypeface(name: String): android.graphics.Typeface?
    }
}
