/*
 * Builds a product card in code as a RelativeLayout: an optional rounded image, a title, a pill
 * button and a column with subtitle and struck-through original price. bind() derives every size,
 * margin and text size from groupWidth, attaches the lazily created child views with relative
 * rules, then fills them from the product group and the style. The child views are created once
 * and reused. Because Android's addView rejects a child that already has a parent, clear() must
 * run between two bind() calls on the same instance.
 */
package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import common.ActivitySorter
import common.BackgroundDrawables
import common.ProductEntity
import common.TextLocale
import common.UiOptions
import common.ViewStyle
import o.GlideCacheStrategy

/**
 * config supplies the typeface for every text view and is passed to the product group when
 * resolving subtitle and second title.
 */
class ProductView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    val config: UiOptions
): RelativeLayout(context, attrs, defStyleAttr) {

    private val frameContainer: FrameLayout by lazy {
        FrameLayout(context).apply {
            // FrameLayout has no gravity property, so this centres the frame's foreground instead
            foregroundGravity = Gravity.CENTER
            // A generated id is needed because the title and text column refer to this frame
            // through RelativeLayout rules.
            id = generateViewId()
        }
    }

    private val imageView: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * Sits over the image with a transparent fill and a stroke, so the picture gets an outlined
     * rounded border.
     */
    private val dividerView: View by lazy {
        View(context)
    }

    private val titleView: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            id = generateViewId()
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 2
            minLines = 1
            includeFontPadding = false
            setHorizontallyScrolling(false)
            textAlignment = TEXT_ALIGNMENT_VIEW_START
            ViewStyle.applyTo(this)
        }
    }

    /**
     * Vertical column; the subtitle goes above the original price because bind() adds them in that
     * order.
     */
    private val textContainer: LinearLayout by lazy {
        LinearLayout(context).apply {
            id = generateViewId()
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.END
            setVerticalGravity(Gravity.CENTER_VERTICAL)
        }
    }

    private val originalPriceView: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            id = generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            gravity = Gravity.END
            setLineSpacing(0f, 0f)
            // The flag is ORed in so paint flags already set on the view are kept.
            paintFlags =
                paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setHorizontallyScrolling(false)
        }
    }

    private val subtitleView: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            id = generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }

    /**
     * Not clickable, so touches are not consumed by the button itself; a null stateListAnimator
     * removes the press elevation animation.
     */
    private val button: AppCompatButton by lazy {
        AppCompatButton(context).apply {
            id = generateViewId()
            setAllCaps(false)
            isClickable = false
            stateListAnimator = null
            ellipsize = TextUtils.TruncateAt.END
            setSingleLine(true)
            setTextAlignment(TEXT_ALIGNMENT_GRAVITY)
        }
    }

    fun bind(
        groupWidth: Int,
        productGroup: ActivitySorter?,
        style: ProductEntity,
    ) {
        // A null group returns before anything is touched, leaving the current children as they
        // are.
        productGroup ?: return

        // Example for groupWidth 200: gap 2, margin 18, image 164, item 35, textContainerHeight
        // 72, cornerRadius 25.0, dividerStrokeWidth 3, buttonSize 33.0, padding 27, buttonHeight
        // 68.
        val gap = (groupWidth * 0.011f).toInt()
        val margin = (groupWidth * 0.09f).toInt()
        val image = (groupWidth * 0.82f).toInt()
        val item = (groupWidth * 0.175f).toInt()
        val itemDouble = item.toDouble()
        val textContainerHeight = (groupWidth * 0.36f).toInt()
        val cornerRadius = groupWidth * 0.125f
        val dividerStrokeWidth = (image * 0.02f).toInt()
        val buttonSize = groupWidth * 0.165f
        val buttonTextHorizontalPadding = (groupWidth * 0.135f).toInt()
        // Truncates item times 0.925 to a whole number (35 gives 32.0); it becomes the original
        // price's line height and, times 0.85, its text size.
        val subtitleWidth = ((itemDouble * 0.925).toInt()).toDouble()
        val subtitle = productGroup.subtitle(config)
        val secondTitle = productGroup.secondTitle(config)
        val imageUrl = productGroup.imageUrls()
            ?.let { TextLocale.invoke(it) }
        val buttonHeight = (groupWidth * 0.34f).toInt()

        // Update background
        background = BackgroundDrawables.roundedBackground(
            this,
            style.backgroundColor?.toInt() ?: Color.WHITE,
            groupWidth * 0.18f,
            style.borderColor?.toInt() ?: Color.parseColor("#EEEEEE"),
            gap
        )

        // A null or empty image URL leaves out the frame, image and outline.
        if(imageUrl?.isNotEmpty() == true) {
            // The frame is vertically centred and pinned to the parent's start, inset by margin.
            addView(frameContainer, LayoutParams(image, image).apply {
                marginStart = margin
                addRule(CENTER_IN_PARENT, TRUE)
                addRule(ALIGN_PARENT_START, TRUE)
            })

            frameContainer.addView(imageView,LayoutParams(image, image))

            frameContainer.addView(dividerView,LayoutParams(image, image))
            // Uses the same cornerRadius as the Glide RoundedCorners transform, so the outline
            // follows the picture's rounded edge.
            dividerView.background =
                BackgroundDrawables.outlinedBackground(this, Color.TRANSPARENT, cornerRadius, Color.parseColor("#EEEEEE"), dividerStrokeWidth, 1)

            // Bind product Image
            Glide
                .with(this@ProductView)
                .load(productGroup.imageUrls()?.let { TextLocale.invoke(it) }) // URL of the product picture
                .valueOf(GlideCacheStrategy.valueOf)
                .apply(
                    if (cornerRadius > 0) {
                        // cornerRadius is positive for any positive groupWidth; for 200 this
                        // rounds corners by 25px after centre cropping.
                        RequestOptions().transform(CenterCrop(), RoundedCorners(cornerRadius.toInt()))
                    } else {
                        RequestOptions().transform(CenterCrop())
                    }
                )
                .into(imageView)
        }

        // The title's height is fixed at textContainerHeight (72 for 200). With an image it starts
        // after the frame and aligns to its top. Without one it starts at the parent edge with a
        // top margin. marginStart is set again after the branch, so both cases end with the same
        // start margin.
        addView(titleView,LayoutParams(LayoutParams.WRAP_CONTENT, textContainerHeight).apply{
            if(imageUrl?.isNotEmpty() == true) {
                addRule(END_OF, frameContainer.id)
            } else {
                addRule(ALIGN_PARENT_START)
                marginStart = margin
                topMargin = margin
            }
            addRule(ALIGN_TOP, frameContainer.id)
            addRule(ALIGN_PARENT_RIGHT)
            marginStart = margin
            marginEnd = margin
        })

        // Pinned to the bottom end corner, inset by margin on both sides.
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, buttonHeight).apply {
            addRule(ALIGN_PARENT_BOTTOM, TRUE)
            addRule(ALIGN_PARENT_END, TRUE)
            bottomMargin = margin
            marginEnd = margin
        })

        addView(
            textContainer,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                .apply {
                    // Same test that decides the button's visibility further down, so the column
                    // only anchors to the button when it is shown.
                    val isButtonVisible = style.buttonText.isNullOrEmpty().not()
                    // With a button the column spans the button's height, between the image frame
                    // and the button. Without one it drops to the bottom end corner.
                    if(isButtonVisible) {
                        addRule(ALIGN_TOP, button.id)
                        addRule(END_OF, frameContainer.id)
                        addRule(START_OF, button.id)
                        addRule(ALIGN_BOTTOM, button.id)
                    } else {
                        addRule(ALIGN_PARENT_BOTTOM, TRUE)
                        addRule(ALIGN_PARENT_END, TRUE)
                        bottomMargin = buttonTextHorizontalPadding
                    }
                    leftMargin = buttonTextHorizontalPadding
                    rightMargin = buttonTextHorizontalPadding
                }
        )

        textContainer.apply { // Inserting subviews into text_container
            // Only an explicit true shows the subtitle; null hides it.
            if (style.isSubtitleVisible == true) {
                addView(
                    subtitleView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }

            // The price also needs hasOriginalPrice(); an explicit true flag alone is not enough.
            if (productGroup.hasOriginalPrice() && style.isOriginalPriceVisible == true) {
                addView(
                    originalPriceView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
        }

        titleView.apply {
            typeface = config.fontSettings().typeface()
            text = productGroup.title()

            setTextColor(style.textColor?.toInt() ?: Color.BLACK)
            lineHeight = item
            // Text is 0.85 of the line height: 35px lines give 29.75px text.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, (itemDouble * 0.85).toFloat())
            // Unlike the subtitle, a null isTitleVisible counts as visible; only false or an empty
            // title hides it.
            isVisible = productGroup.title().isNotEmpty() && style.isTitleVisible != false
        }

        button.apply {
            isVisible = style.buttonText.isNullOrEmpty().not()
            setPadding(margin, 0, margin, 0)
            typeface = config.fontSettings().typeface()
            text = style.buttonText

            // For groupWidth 200: 33 × 0.85 = 28.05px text, and maxWidth caps the button at 250px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, (buttonSize * 0.85).toFloat())
            setTextColor(Color.WHITE)
            maxWidth = (groupWidth * 1.25f).toInt()
            gravity = Gravity.CENTER
            // A radius of half the height (34 for a 68px button) gives a pill shape. Fill and
            // border share one colour, with zero stroke width.
            background = BackgroundDrawables.roundedBackground(
                this,
                style.buttonColor?.toInt() ?: Color.BLACK,
                (buttonHeight / 2).toFloat(),
                style.buttonColor?.toInt() ?: Color.BLACK,
                0
            )
        }

        subtitleView.apply {
            typeface = config.fontSettings().typeface()
            // Falls back to secondTitle when subtitle is null, so the same text can show here and
            // in the original price view.
            text = subtitle ?: secondTitle
            lineHeight = item
            setTextColor(style.textColor?.toInt() ?: Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, itemDouble.times(0.85).toFloat())
        }

        originalPriceView.apply {
            typeface = config.fontSettings().typeface()
            text = secondTitle
            lineHeight = subtitleWidth.toInt()
            setTextColor(style.originalPriceColor?.toInt() ?: Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleWidth.times(0.85).toFloat())
        }
    }

    /**
     * Clears the pending image request and removes all child views.
     */
    fun clear() {
        // The pending load is cancelled first, so a late Glide result cannot land in an image view
        // that will be reused.
        Glide.with(this@ProductView).clear(imageView)
        removeAllViews()
        // removeAllViews() on the card only detaches the containers. Their own children must be
        // removed as well, or the next bind() would try to add views that still have a parent.
        textContainer.removeAllViews()
        frameContainer.removeAllViews()
    }
}
