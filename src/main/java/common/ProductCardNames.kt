package common

import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/*
 * What the stories SDK's product card and cart indicator (storylylayer/storylyProductList/ProductView,
 * cart/sheet/CartIndicatorView) read: the story screen's UI options, the product
 * shown and the card's style, the cart, and the helpers they call.
 */

/** The story screen's UI options as the product views read them. */
interface UiOptions {
    fun fontSettings(): FontSettings

    /** The font of the cart views (CartIndicatorView). */
    val fontStyle: FontStyle

    /** How prices are written (CartIndicatorView). */
    val priceStyle: PriceStyle

    interface FontSettings {
        fun typeface(): Typeface?
    }

    interface FontStyle {
        val typeface: Typeface?
    }

    interface PriceStyle {
        val formatter: PriceFormatter?
    }

    /** Writes a price in its currency; null for no price. */
    fun interface PriceFormatter {
        fun format(price: Float?, currency: String?): String?
    }
}

/** A product as its card shows it. */
interface ActivitySorter {
    fun title(): String

    /** The line under the title (the price, as the options format it), if any. */
    fun subtitle(config: UiOptions): String?

    /** The second line (the original price, as the options format it), if any. */
    fun secondTitle(config: UiOptions): String?

    fun imageUrls(): List<String>?

    /** Whether the product has an original price above its price. */
    fun hasOriginalPrice(): Boolean
}

/** The style of a product card: ARGB colours, the button's text and what is shown. */
interface ProductEntity {
    val backgroundColor: Long?
    val borderColor: Long?
    val textColor: Long?
    val originalPriceColor: Long?
    val buttonColor: Long?
    val buttonText: String?
    val isTitleVisible: Boolean?
    val isSubtitleVisible: Boolean?
    val isOriginalPriceVisible: Boolean?
}

/** The first of a list (the product's first image URL), or null for an empty list. */
object TextLocale {
    fun <T> invoke(list: List<T>): T? = list.firstOrNull()
}

/** The stories SDK's text look: the font's extra top and bottom padding is left out, so text lines up with sizes given in pixels. */
object ViewStyle {
    fun applyTo(textView: TextView) {
        textView.includeFontPadding = false
    }
}

/** The rounded backgrounds of the product card (BackgroundFactory's, with the radius in pixels as a float). */
object BackgroundDrawables {
    fun roundedBackground(
        view: View,
        @ColorInt color: Int,
        radius: Float,
        @ColorInt strokeColor: Int,
        strokeWidth: Int
    ): GradientDrawable = BackgroundFactory.create(view, color, radius.toInt(), strokeColor, strokeWidth)

    /** A border: [defaults] bit 1 leaves the fill transparent, whatever [color] says. */
    fun outlinedBackground(
        view: View,
        @ColorInt color: Int,
        radius: Float,
        @ColorInt strokeColor: Int,
        strokeWidth: Int,
        defaults: Int
    ): GradientDrawable = BackgroundFactory.createBorder(view, color, radius.toInt(), strokeColor, strokeWidth, defaults)
}

/** The text look of ViewStyle, for the cart indicator (CartIndicatorView). */
object ViewStyler {
    fun style(textView: TextView) = ViewStyle.applyTo(textView)
}

/** The screen's size (o/ScreenMetrics' screenRect) as the cart indicator reads it. */
object ScreenSize {
    fun current(): Rect = o.screenRect
}

/** The cart as its indicator and sheet show it: the total price, the total before discounts, if any, the currency and its lines. */
interface Cart {
    val price: Float
    val oldPrice: Float?
    val currency: String?
    val items: List<shared.CartItem>
}

/** The product the cart indicator was opened for: its title and written price. */
interface CartItem {
    val title: String?
    val price: String?
}
