/*
 * Holds the look and behaviour settings for a reactions popup and assembles them from a list of
 * reactions plus dimension and drawable resources. The Builder starts with resource-based size and
 * margins and lets callers change its public properties. build() then checks the list and
 * substitutes resource values for any background, padding or text size left unset.
 */
package o

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.app.dream11Pro.R
import kotlin.math.roundToInt

data class ReactionsConfig(
  val reactions: Collection<Reaction>,

  val reactionSize: Int,

  val horizontalMargin: Int,

  val verticalMargin: Int,

  val popupColor: Int,

  val reactionTextProvider: (position: Int) -> CharSequence,

  val textBackground: Drawable,

  val textColor: Int,

  val textHorizontalPadding: Int,

  val textVerticalPadding: Int,

  val isHapticFeedbackEnabled: Boolean,

  val textSize: Float,

  val shouldShowText: Boolean
) {

  class Builder(val context: Context, private val reactions: List<Reaction>) {
    var reactionSize = context.resources.getDimensionPixelSize(R.dimen.reactions_size_default)
    var horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.reactions_horizontal_margin)
    var verticalMargin = context.resources.getDimensionPixelSize(R.dimen.reactions_vertical_margin)
    private var popupColor = -1
    /**
     * By default the label for a position is the text of the reaction at that index; an index
     * outside the list throws.
     */
    private var reactionTextProvider: (position: Int) -> CharSequence = { position -> reactions[position].text }
    /**
     * Left null, build() loads the reaction_text_background drawable instead.
     */
    private var textBackground: Drawable? = null
    private var textColor = -1
    private var textHorizontalPadding = 0
    private var textVerticalPadding = 0
    var isHapticFeedbackEnabled = false
    private var textSize = 0f
    var shouldShowText: Boolean = true

    /**
     * Rejects an empty list before anything else. With a zero padding and a 7.5 px resource, the
     * field becomes 8 after roundToInt, while a set value of 12 stays 12.
     */
    fun build(): ReactionsConfig {
      if (reactions.isEmpty()) {
        throw IllegalArgumentException("Empty reactions")
      }
      // Zero paddings and text size fall back to the dimension resources
      val result =
        ReactionsConfig(
          reactions,
          reactionSize,
          horizontalMargin,
          verticalMargin,
          popupColor,
          reactionTextProvider,
          textBackground ?: ContextCompat.getDrawable(context, R.drawable.reaction_text_background)!!,
          textColor,
          if (textHorizontalPadding != 0) textHorizontalPadding else context.resources.getDimension(R.dimen.reaction_text_horizontal_padding)
              .roundToInt(),
          if (textVerticalPadding != 0) textVerticalPadding else context.resources.getDimension(R.dimen.reaction_text_vertical_padding)
              .roundToInt(),
          isHapticFeedbackEnabled,
          if (textSize != 0f) textSize else context.resources.getDimension(R.dimen.reaction_text_background_default_text_size),
          shouldShowText
        )
      return result
    }
  }
}
