/*
 * Builds a bottom sheet with an icon and a localized description inside a rounded gray panel, and
 * a full-width black button below it. Every size is a fraction of the width from
 * ScreenInfo.bounds(), so the layout scales with that width. The init block runs setupViews before
 * it hands contentLayout to setContentView. Tapping the button runs the overridden dismiss, which
 * also fires onDismiss and clears both layouts.
 */
package o

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

internal class EmptySheetDialog(
    context: Context,
    private val config: DialogConfig,
    private val buttonText: String?,
    private val onDismiss: () -> Unit,
    private val localizationManager: LocalizationManager
) : BaseSheetDialog(context, R.style.StorylySuccessSheetTheme) {

    /**
     * Outer vertical column that holds the rounded panel first and then the close button, in the
     * order setupViews adds them.
     */
    private val contentLayout: LinearLayout by lazyFactory {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }

    private val centeredLayout: LinearLayout by lazyFactory {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
    }

    private val iconView: AppCompatImageView by lazyFactory {
        AppCompatImageView(context).apply {
            this.setImageResource(R.drawable.st_basket)
            this.scaleType = ImageView.ScaleType.FIT_XY
            // SRC_IN tints every opaque pixel of the drawable black and keeps its alpha.
            this.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
        }
    }

    private val titleView: AppCompatTextView by lazyFactory {
        AppCompatTextView(context).apply {
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 3
            minLines = 1
            includeFontPadding = false
            setHorizontallyScrolling(false)
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#212121"))
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            style()
        }
    }

    private val closeButton: AppCompatButton by lazyFactory {
        AppCompatButton(context).apply {
            isAllCaps = false
            maxLines = 1
            minLines = 1
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            style()

            // remove default state list animator
            stateListAnimator = null

            // Calls the overridden dismiss below, so a tap also invokes onDismiss and empties the
            // layouts.
            setOnClickListener { dismiss() }
        }
    }

    /**
     * setupViews runs first so contentLayout already holds the panel and the button when it is set
     * as the content view.
     */
    init {
        setupViews()

        setContentView(
            contentLayout,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.BOTTOM }
        )
    }

    private fun setupViews() {
        // Worked numbers for a width of 1080 px: rootUnitHeight is 419, side padding 48, vertical
        // padding 75 and corner radius 41.9. In each case toInt truncates rather than rounds.
        val rootUnitHeight = (ScreenInfo.bounds().width() * 0.388).toInt()
        val rootPaddingStartEnd = (ScreenInfo.bounds().width() * 0.0445).toInt()
        val rootPaddingVertical = (ScreenInfo.bounds().width() * 0.07).toInt()
        val rootRadius = (rootUnitHeight * 0.1).toFloat()

        // At width 1080 the icon is a 117 px square with a 35 px top margin. buttonUnitHeight is
        // 1080 × 0.11388888888 ≈ 122.99999, which truncates to 122. That gives a 61 px radius by
        // integer halving, a 2 px stroke, and 50.508 px for text sizing.
        val iconUnitSize = (rootUnitHeight * 0.28).toInt()
        val iconPaddingTop = (iconUnitSize * 0.3).toInt()
        val buttonContainerHeight = (ScreenInfo.bounds().width() * 0.07).toInt()
        val buttonUnitHeight = (ScreenInfo.bounds().width() * 0.11388888888).toInt()
        val buttonPaddingVertical = (ScreenInfo.bounds().width() * 0.027265).toInt()
        val buttonRemainingUnitHeight = buttonUnitHeight * 0.414
        // descPaddingVertical sets the description's line height and text size, not its padding:
        // 419 × 0.135 = 56.565 gives a 56 px line height and 48.08 px text.
        val descPaddingVertical = rootUnitHeight * 0.135
        val buttonRadius = (buttonUnitHeight / 2).toFloat()
        val buttonStrokeWidth = (buttonUnitHeight * 0.024).toInt()

        // add content container
        contentLayout.addView(
            centeredLayout,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                rootUnitHeight
            ).apply {
                topMargin = rootPaddingVertical
                bottomMargin = rootPaddingVertical
                leftMargin = rootPaddingStartEnd
                rightMargin = rootPaddingStartEnd
            }
        )

        // add close button to layout
        contentLayout.addView(
            closeButton,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                buttonUnitHeight
            ).apply {
                bottomMargin = buttonContainerHeight
                topMargin = buttonPaddingVertical
                leftMargin = rootPaddingStartEnd
                rightMargin = rootPaddingStartEnd
            }
        )

        // add icon image to layout
        centeredLayout.addView(
            iconView,
            LinearLayout.LayoutParams(iconUnitSize, iconUnitSize).apply {
                topMargin = iconPaddingTop
            }
        )

        // add text description above button
        centeredLayout.addView(
            titleView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // With weight 1 inside the fixed-height panel, the description takes whatever
                // height is left below the icon.
                weight = 1f
                rightMargin = 2 * rootPaddingStartEnd
                leftMargin = 2 * rootPaddingStartEnd
            }
        )

        // set up styles
        // centered view
        centeredLayout.background = ViewBackgrounds.rounded(
            centeredLayout,
            fillColor = Color.parseColor("#F5F5F5"),
            radiusInPixels = rootRadius,
            strokeColor = Color.parseColor("#F5F5F5"),
            strokeWidthInPixels = 0
        )
        // text view
        titleView.text = localizationManager.getText(R.string.st_empty_sheet_desc)
        titleView.typeface = config.fontProvider().typeface()
        // Line height and text size are set in pixels and both come from the panel height, so the
        // system font scale does not change them.
        titleView.lineHeight = descPaddingVertical.toInt()
        titleView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (descPaddingVertical * 0.85).toFloat()
        )

        // button
        closeButton.text = buttonText
        closeButton.typeface = config.fontProvider().typeface()
        // The text is 85% of 41.4% of the button height, for example 122 × 0.414 × 0.85 ≈ 42.9 px.
        closeButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (buttonRemainingUnitHeight * 0.85).toFloat()
        )
        closeButton.background = ViewBackgrounds.rounded(
            closeButton,
            fillColor = Color.BLACK,
            radiusInPixels = buttonRadius,
            strokeColor = Color.parseColor("#E0E0E0"),
            strokeWidthInPixels = buttonStrokeWidth
        )
    }

    override fun dismiss() {
        // The base dismissal runs before onDismiss, and the views are removed only after the
        // callback returns.
        super.dismiss()
        onDismiss.invoke()
        centeredLayout.removeAllViews()
        contentLayout.removeAllViews()
    }
}
