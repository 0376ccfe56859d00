/*
 * Shows a white cart summary bar: the item's price, the cart total and a struck-through old total
 * on the left, and on the right a black button with the item title and an arrow icon that calls
 * onGoToCheckout when tapped. The child views are built lazily and get their text from the cart
 * held when they are first touched. setupViews adds and sizes them all relative to the screen
 * height. Setting state to anything other than Default turns the arrow into a rotating load icon
 * and disables the button. bindCart refreshes the price texts from a newer cart.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.fentavio.storyly.R

import kotlin.properties.Delegates

import common.BackgroundFactory
import common.Cart
import common.CartItem
import common.ScreenSize
import common.UiOptions
import common.ViewStyler

@SuppressLint("ViewConstructor")
internal class CartIndicatorView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
    private val config: UiOptions,
    private val item: CartItem?,
    cart: Cart
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Replaced by bindCart. The lazy price views read it on first access, so the cart held at that
     * moment supplies their starting text.
     */
    internal var cart: Cart = cart

    /**
     * Built once in init by initSpinner and reused for every non-Default state, never rebuilt.
     */
    private var spinnerAnimator: AnimatorSet? = null
    /**
     * Runs after every assignment, even one that repeats the current value. Any non-Default value
     * shows the load icon, disables taps and starts the spinner. Default restores the arrow and
     * stops it.
     */
    internal var state: CartIndicatorState by Delegates.observable(CartIndicatorState.Default) { _, _, newValue ->
        val isDefaultState = newValue == CartIndicatorState.Default
        val iconResId = if (isDefaultState) {
            R.drawable.st_right_arrow_icon
        } else {
            R.drawable.st_load_icon
        }
        // Clearing both flags keeps taps during loading from calling onGoToCheckout again.
        clickableLayout.isClickable = isDefaultState
        clickableLayout.isEnabled = isDefaultState
        arrowIcon.setImageResource(iconResId)

        if (isDefaultState.not()) {
            spinnerAnimator?.start()
        } else {
            stopSpinner()
        }
    }

    /**
     * Defaults to a no-op. The click listener reads this property at tap time, so a value assigned
     * later still takes effect.
     */
    internal var onGoToCheckout: () -> Unit = {}

    private val columnLayout by lazy {
        LinearLayout(context).apply {
            id = generateViewId()
            orientation = LinearLayout.VERTICAL
        }
    }

    private val rowLayout by lazy {
        LinearLayout(context).apply {
            id = generateViewId()
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    private val priceView by lazy {
        AppCompatTextView(context).apply {
            id = generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setLineSpacing(0f, 0f)
            text = item?.price
            setTextColor(Color.parseColor("#757575"))
            isHorizontallyScrolling = false
        }
    }

    private val subtitleView by lazy {
        AppCompatTextView(context).apply {
            id = generateViewId()
            isSingleLine = true
            setTextColor(Color.BLACK)
            // When the configured formatter is null the text becomes null and the view shows
            // nothing.
            text = config.priceStyle.formatter?.format(
                this@CartIndicatorView.cart.price,
                this@CartIndicatorView.cart.currency
            )
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            isHorizontallyScrolling = false
        }
    }

    private val strikePriceView by lazy {
        val strikePrice = config.priceStyle.formatter?.format(
            this@CartIndicatorView.cart.oldPrice,
            this@CartIndicatorView.cart.currency
        )
        AppCompatTextView(context).apply {
            id = generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            text = strikePrice
            visibility = when {
                // At creation the old price is shown only if it differs from the current price and
                // formats to a non-null string.
                this@CartIndicatorView.cart.oldPrice == this@CartIndicatorView.cart.price || strikePrice == null -> {
                    View.GONE
                }
                else -> {
                    View.VISIBLE
                }
            }
            setLineSpacing(0f, 0f)
            // ORs the strike-through flag into the existing paint flags, keeping the others.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            isHorizontallyScrolling = false
            setTextColor(Color.parseColor("#757575"))
        }
    }

    private val clickableLayout by lazy {
        LinearLayout(context).apply {
            id = generateViewId()
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            setOnClickListener { onGoToCheckout() }
        }
    }

    private val titleView by lazy {
        AppCompatTextView(context).apply {
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = true
            includeFontPadding = false
            text = item?.title
            isHorizontallyScrolling = false
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textAlignment = TEXT_ALIGNMENT_GRAVITY
            ViewStyler.style(this)
        }
    }

    /**
     * Touched during init by initSpinner, so it exists before the state observer first runs.
     */
    private val arrowIcon by lazy {
        AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.st_right_arrow_icon)
            // The filter stays on the view when setImageResource swaps the drawable, so the load
            // icon is tinted white too.
            setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }
    }

    init {
        // The view gets its own id here; each child gets one when it is built, and START_OF in
        // setupViews refers to the button's id.
        id = generateViewId()
        setBackgroundColor(Color.WHITE)
        initSpinner()
    }

    /**
     * With a 1000 px tall screen, indicatorHeight is 137: the button is 63 px tall (63.7
     * truncated), the title text is 21.78 px, the side margin and the item-price and old-price
     * text size are 18.632 (18 px as a margin), and the arrow is a 24 px square.
     */
    fun setupViews() {
        val screenHeight = ScreenSize.current().height().toDouble()

        // All sizes are relative to the screen height
        val indicatorHeight = (0.137 * screenHeight).toFloat()
        val clickableLayoutLeftMargin = indicatorHeight * 0.136
        val titleSize = (indicatorHeight * 0.1).toFloat()
        val clickableLayoutHeight = (indicatorHeight * 0.465)
        val clickableLayoutPadding = indicatorHeight * 0.181
        val priceSize = (indicatorHeight * 0.159).toFloat()
        val titlePadding = (indicatorHeight * 0.091).toInt()
        val indicatorPadding = (indicatorHeight * 0.045).toInt()
        // Two text sizes reuse other ratios: subtextSize is 0.136 and timeSize is 0.181 of the
        // indicator height.
        val subtextSize = clickableLayoutLeftMargin.toFloat()
        val timeSize = clickableLayoutPadding.toFloat()
        val subtextRightPadding = (indicatorHeight * 0.09).toInt()

        val clickableLayoutParams = LayoutParams(
            WRAP_CONTENT, clickableLayoutHeight.toInt()
        ).apply {
            addRule(CENTER_VERTICAL)
            addRule(ALIGN_PARENT_END)
            // Aligned to the parent end, with the same side margin the texts use at the start.
            rightMargin = clickableLayoutLeftMargin.toInt()
        }
        addView(clickableLayout, clickableLayoutParams)

        val columnParams = LayoutParams(
            WRAP_CONTENT, WRAP_CONTENT
        )
        // Placing the column before the button stops the price texts from running under it, since
        // they ellipsize instead.
        columnParams.addRule(START_OF, clickableLayout.id)
        columnParams.addRule(CENTER_VERTICAL)
        columnParams.addRule(ALIGN_PARENT_START)
        addView(columnLayout, columnParams)

        val priceParams = LayoutParams(
            WRAP_CONTENT, WRAP_CONTENT
        )
        // Only the item price gets a bottom gap, which separates it from the row of totals below.
        priceParams.marginStart = clickableLayoutLeftMargin.toInt()
        priceParams.bottomMargin = indicatorPadding
        columnLayout.addView(priceView, priceParams)

        val rowParams = LayoutParams(
            WRAP_CONTENT, WRAP_CONTENT
        )
        columnLayout.addView(rowLayout, rowParams)

        val subtitleParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            addRule(CENTER_VERTICAL)
            addRule(ALIGN_PARENT_START)
            marginEnd = subtextRightPadding
            marginStart = clickableLayoutLeftMargin.toInt()
        }
        rowLayout.addView(subtitleView, subtitleParams)

        val strikePriceViewParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            addRule(CENTER_VERTICAL)
            addRule(ALIGN_PARENT_START)
        }
        rowLayout.addView(strikePriceView, strikePriceViewParams)

        val clickableLayoutTextParams =
            LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                marginEnd = titlePadding
                marginStart = clickableLayoutPadding.toInt()
            }
        clickableLayout.addView(titleView, clickableLayoutTextParams)
        val arrowIconParams =
            LinearLayout.LayoutParams(clickableLayoutPadding.toInt(), clickableLayoutPadding.toInt()).apply {
                marginEnd = clickableLayoutPadding.toInt()
            }
        clickableLayout.addView(arrowIcon, arrowIconParams)

        clickableLayout.background = BackgroundFactory.create(
            this,
            Color.BLACK,
            clickableLayoutHeight.toInt() / 2,
            Color.BLACK,
            0
        )

        titleView.run {
            typeface = config.fontStyle.typeface
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                priceSize
            )
        }
        priceView.run {
            typeface = config.fontStyle.typeface
            setTextSize(TypedValue.COMPLEX_UNIT_PX, subtextSize)
        }
        subtitleView.run {
            typeface = config.fontStyle.typeface
            setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize)
        }
        strikePriceView.run {
            typeface = config.fontStyle.typeface
            setTextSize(TypedValue.COMPLEX_UNIT_PX, subtextSize)
            // This replaces the visibility chosen when the view was created and looks at oldPrice
            // and whether it equals the current price. INVISIBLE keeps the view's width in the row, unlike GONE.
            visibility = when {
                cart.oldPrice == cart.price -> {
                    View.GONE
                }
                cart.oldPrice == null || cart.oldPrice == 0f -> {
                    View.INVISIBLE
                }
                else -> {
                    View.VISIBLE
                }
            }
        }

        // Elevation is one tenth of the indicator height, 13.7 px on a 1000 px screen.
        elevation = titleSize
    }

    /**
     * One full turn every 1000 ms, repeated without end. The linear interpolator keeps the speed
     * even across the repeats.
     */
    private fun initSpinner() {
        val spinnerAnimatorSet = AnimatorSet()
        spinnerAnimatorSet.play(
            ObjectAnimator.ofFloat(arrowIcon, "rotation", 0f, 360f).apply {
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
        )
        // Duration set on the set applies to the rotation child.
        spinnerAnimatorSet.duration = 1000
        this.spinnerAnimator = spinnerAnimatorSet
    }

    /**
     * The rotation repeats forever, so it is stopped here or it would keep running after the view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopSpinner()
    }

    /**
     * Listeners are removed before end() so no end callbacks fire. end() leaves the icon at 360
     * degrees, which looks the same as 0.
     */
    private fun stopSpinner() {
        spinnerAnimator?.childAnimations?.forEach { it.removeAllListeners() }
        spinnerAnimator?.removeAllListeners()
        spinnerAnimator?.end()
        spinnerAnimator?.cancel()

        arrowIcon.clearAnimation()
    }

    /**
     * A null cart is ignored and the previous one is kept. Here the old price is hidden only when
     * it equals the price; the null and zero cases that setupViews makes invisible are shown here.
     */
    fun bindCart(_cart: Cart?) {
        if (_cart == null) return
        cart = _cart
        subtitleView.text = config.priceStyle.formatter?.format(cart.price, cart.currency)
        // Formatted the same way as the total, so a null formatter clears both texts.
        strikePriceView.text = config.priceStyle.formatter?.format(cart.oldPrice, cart.currency)
        strikePriceView.visibility = when {
            cart.oldPrice == cart.price -> {
                View.GONE
            }
            else -> {
                View.VISIBLE
            }
        }
    }
}
