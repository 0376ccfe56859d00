package common

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources

/** The drawable a reaction of the picker (com.app.dream11.reaction.views.ReactionView) shows until its image loads. */
object ReactionDrawables {
    @JvmStatic
    fun getPlaceholder(reaction: o.Reaction, context: Context): Drawable? =
        if (reaction.drawable == 0) null else AppCompatResources.getDrawable(context, reaction.drawable)
}

/** Loads an image URL into a view (the app's Glide loader), with its placeholder and error drawables. */
object ImageLoader {
    @JvmStatic
    fun load(view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?, isSelected: Boolean,
             name: String?, category: String?) {
        o.ImageBindingAdapters.loadImage(view, url, placeholder, error, isSelected, name, category, null)
    }

    /** Shows a drawable of the app's resources. */
    @JvmStatic
    fun loadIcon(context: Context, resId: Int, view: ImageView?) {
        view?.setImageDrawable(AppCompatResources.getDrawable(context, resId))
    }
}

/**
 * How the reaction picker lays its reactions out (reactions.ReactionConfigFactory builds it): a
 * reaction's size, the space between two, the padding around the row, whether it slides in, and
 * whether a pick closes it.
 */
class ReactionViewConfig(
    val reactions: List<o.Reaction>,
    val itemSize: Int,
    val spacing: Int,
    val padding: Int,
    val animated: Boolean,
    val dismissOnSelect: Boolean
) {
    class Builder(private val reactions: List<o.Reaction>) {
        private var itemSize = 0
        private var spacing = 0
        private var padding = 0
        private var animated = true
        private var dismissOnSelect = true

        fun setItemSize(size: Int) = apply { itemSize = size }
        fun setSpacing(space: Int) = apply { spacing = space }
        fun setPadding(space: Int) = apply { padding = space }
        fun setAnimated(value: Boolean) = apply { animated = value }
        fun setDismissOnSelect(value: Boolean) = apply { dismissOnSelect = value }

        fun build() = ReactionViewConfig(reactions, itemSize, spacing, padding, animated, dismissOnSelect)
    }
}

/** How the picker comes in. */
sealed class ReactionAnimation {
    sealed class Translation : ReactionAnimation() {
        /** A vertical slide from the first offset to the second, in pixels. */
        class Vertical(val offsets: Pair<Int, Int>) : Translation()
    }
}
