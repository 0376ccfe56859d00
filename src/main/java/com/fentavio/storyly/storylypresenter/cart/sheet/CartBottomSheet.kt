/*
 * Shows a cart as a bottom sheet over a dimmed scrim. It inflates a layout and stacks a close
 * button, a one-pixel divider, a hidden action row and the cart list inside the sheet, with a cart
 * indicator in the scrim. All sizes are fractions of the screen bounds. Quantity edits from the
 * list go out through onUpdateCart, and checkout taps go out through onGoToCheckout. Dismissing
 * records a SheetAction, hides the sheet and fades the scrim. Once the behavior reports hidden,
 * the view removes itself from its parent and calls either onGoToCheckout or onStateChanged,
 * depending on the recorded action.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.fentavio.storyly.storylypresenter.cart.list.CartListView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.Cart
import common.CartItem as StateProvider
import common.ProductActionResult as CartUpdateResult
import common.ScreenMetrics.screenBounds
import common.UiOptions
import common.ViewStyle
import o.cornerBackground
import o.roundedBackground
import shared.CartItem
import shared.CartSheetBinding
import shared.R

/**
 * stateProvider may be null and is only passed on to the cart indicator. onStateChanged runs after
 * any dismissal that did not ask for checkout.
 */
internal class CartBottomSheet(
    context: Context,
    private val config: UiOptions,
    private val cart: Cart,
    private val stateProvider: StateProvider?,
    private val onStateChanged: () -> Unit,
) : FrameLayout(context) {
    private val binding = CartSheetBinding.inflate(LayoutInflater.from(context))
    /**
     * Stays null until setupBehavior runs from init, so dismiss reaches it through a safe call.
     */
    private var bottomSheet: BottomSheetBehavior<FrameLayout>? = null
    private var animator: ObjectAnimator? = null
    /**
     * Set in setupViews and read in setupBehavior, so the init order matters: swapping the two
     * calls would give a peek height computed with a header of zero.
     */
    private var headerHeight: Int = 0
    /**
     * Written by dismiss and read only when the sheet reaches the hidden state, to choose which
     * callback runs afterwards.
     */
    private var sheetAction: SheetAction = SheetAction.Default
    internal var onGoToCheckout: () -> Unit = {}
    /**
     * Defaults to a no-op rather than null. If a caller assigns null, list edits are silently
     * dropped, because the forwarding lambda uses a safe call.
     */
    internal var onUpdateCart: ((CartItem?, Int, (Cart) -> Unit, (CartUpdateResult) -> Unit) -> Unit)? = { _, _, _, _ -> }

    private val headerContainer: LinearLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }

    private val endContainer: LinearLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.END
        }
    }

    /**
     * Dismisses with SheetAction.Default, so closing here ends in onStateChanged rather than
     * checkout.
     */
    private val closeButton: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.st_dismiss)
            setOnClickListener {
                dismiss(SheetAction.Default)
            }
        }
    }

    /**
     * Added with a height of one pixel under the close button, so it serves as a thin divider
     * line.
     */
    private val backgroundView: FrameLayout by lazy {
        FrameLayout(context).apply {
            setBackgroundColor(Color.parseColor("#EEEEEE"))
        }
    }

    internal val scrollView: NestedScrollView by lazy { NestedScrollView(context) }

    private val contentLayout: LinearLayout by lazy {
        LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    }

    /**
     * Starts GONE and nothing in this class makes it visible. Its internal visibility lets other
     * code show it together with errorIcon and titleText.
     */
    internal val actionRow: LinearLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            visibility = View.GONE
        }
    }

    private val errorIcon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.st_round_error)
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    internal val titleText: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 3
            includeFontPadding = false
            setHorizontallyScrolling(false)
            gravity = Gravity.START
            setTextColor(Color.parseColor("#212121"))
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            ViewStyle.applyTo(this)
        }
    }

    internal val cartList: CartListView by lazy {
        CartListView(context, null, 0, config).apply {
            // Reads the sheet's onUpdateCart each time an edit happens, so a handler assigned
            // after the list is first accessed still receives it.
            onUpdateCart = { decision, quantity, onCompleted, onError ->
                this@CartBottomSheet.onUpdateCart?.invoke(
                    decision,
                    quantity,
                    onCompleted,
                    onError,
                )
            }
            // Receives both the sheet and the list.
            onQuantityChange = LoadHandler(this@CartBottomSheet, this)
        }
    }

    internal val cartIndicator: CartIndicatorView by lazy {
        CartIndicatorView(context, null, 0, config, stateProvider, cart).apply {
            // Like the list, this looks up the sheet's current onGoToCheckout when tapped rather
            // than capturing it at creation.
            onGoToCheckout = {
                this@CartBottomSheet.onGoToCheckout()
            }
        }
    }

    /**
     * setupViews must run first because it computes headerHeight, which setupBehavior subtracts
     * from the peek height.
     */
    init {
        setupViews()
        setupBehavior()
    }

    /**
     * Listeners are removed before end() so that finishing the fade early triggers no callbacks.
     * The scrim's view animation is also cleared.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.apply {
            removeAllListeners()
            end()
            cancel()
        }
        binding.scrim.clearAnimation()
    }

    private fun setupBehavior() {
        val behavior = BottomSheetBehavior.from(binding.sheetView)
        // For example, with a screen height of 2000, headerHeight is 274 and the peek height is
        // 1800 − 274 = 1526 px.
        behavior.setPeekHeight((screenBounds().height() * 0.9).toInt() - headerHeight)
        behavior.isHideable = true
        // The sheet starts hidden, so it stays off screen until something changes the behavior's
        // state.
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Checks the behavior's current state instead of newState, and acts on each
                // callback that finds it hidden.
                if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                    (parent as? ViewGroup)?.removeView(this@CartBottomSheet)
                    // Only a dismissal with WithGoToCheckout leads to checkout. Every other
                    // action, including Default from the close button or backdrop, ends in
                    // onStateChanged.
                    if (sheetAction == SheetAction.WithGoToCheckout) {
                        onGoToCheckout()
                    } else {
                        this@CartBottomSheet.onStateChanged()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) { }
        })
        bottomSheet = behavior
    }

    private fun setupViews() {
        // For example, on a 1080-wide screen the corner radius is 35.64f, the close button side is
        // 71 px, the action row side margins are 146 px and the title text is 41 px.
        headerHeight = (screenBounds().height() * 0.137).toInt()
        val radius = (screenBounds().width() * 0.033).toFloat()
        val fontSizeForTitle = (screenBounds().width() * 0.066).toInt()
        val leftMarginForTitle = (screenBounds().width() * 0.033).toInt()
        val topMarginForTitle = (screenBounds().width() * 0.033).toInt()
        val marginForActionRowSides = (screenBounds().width() * 0.136).toInt()
        val marginForActionRowTop = (screenBounds().width() * 0.033).toInt()
        val cartListStroke = (screenBounds().width() * 0.0027).toInt()
        val cartListRadius = (screenBounds().width() * 0.044).toFloat()
        val carButtonLeftRightMargin = (screenBounds().width() * 0.027).toInt()
        val carButtonTopBottomMargin = (screenBounds().width() * 0.061).toInt()
        val carButtonEndMargin = (screenBounds().width() * 0.050).toInt()
        val carButtonTextSize = (screenBounds().width() * 0.055).toInt()

        val titleTextSize = (screenBounds().width() * 0.038).toInt()

        addView(
        binding.root,
        ViewGroup.LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT
        )
        )

        binding.sheetView.addView(
        headerContainer,
        LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT
        )
        )
        headerContainer.addView(
            endContainer,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )
        )
        // The close button is a square whose side is fontSizeForTitle, with equal end and top
        // margins.
        endContainer.addView(
            closeButton,
            LayoutParams(
                fontSizeForTitle,
                fontSizeForTitle,
            ).apply {
                marginEnd = leftMarginForTitle
                topMargin = leftMarginForTitle
            }
        )
        // Spans the full width at a height of 1 px, placed topMarginForTitle below the close
        // button.
        endContainer.addView(
            backgroundView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                1,
            ).apply {
                gravity = Gravity.END
                topMargin = topMarginForTitle
            }
        )

        headerContainer.addView(
        scrollView,
        ViewGroup.LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT
        )
        )

        scrollView.addView(
        contentLayout,
        ViewGroup.LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT
        )
        )
        // The action row is inset by marginForActionRowSides on the left and right, so it is
        // narrower than the cart list below it.
        contentLayout.addView(
        actionRow,
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
        topMargin = marginForActionRowTop
        leftMargin = marginForActionRowSides
        rightMargin = marginForActionRowSides
        }
        )
        // The icon is a square whose side is carButtonTextSize.
        actionRow.addView(
            errorIcon,
            LayoutParams(carButtonTextSize, carButtonTextSize).apply {
                marginStart = carButtonEndMargin
            }
        )
        actionRow.addView(
            titleText,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = carButtonLeftRightMargin
                marginEnd = carButtonLeftRightMargin
                bottomMargin = carButtonTopBottomMargin
                topMargin = carButtonTopBottomMargin
            }
        )

        contentLayout.addView(
            cartList,
            LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )

        titleText.typeface = config.fontSettings().typeface()
        // The size is given in pixels, so the title scales with screen width rather than with the
        // user's font scale.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())

        // The fill and the stroke use the same colour, so the stroke only widens the rounded
        // shape.
        actionRow.background = roundedBackground(
            Color.parseColor("#E0E0E0"),
            cartListRadius,
            Color.parseColor("#E0E0E0"),
            cartListStroke
        )
        binding.sheetView.background = cornerBackground(
            Color.WHITE,
            radius,
            radius,
            0f,
            0f,
        )

        // The indicator fills the full width of the scrim at exactly headerHeight, the same amount
        // subtracted from the peek height.
        binding.scrim.addView(cartIndicator,
            ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight)
        )
        // A tap outside the sheet dismisses it like the close button does.
        binding.backdrop.setOnClickListener {
            dismiss(SheetAction.Default)
        }

        // The list and indicator are filled only after every view is attached, and
        // cartIndicator.setupViews runs before bindCart.
        cartList.setup(cart.items)
        cartIndicator.setupViews()
        cartIndicator.bindCart(cart)
    }

    // Runs the update inside an animated layout transition of the sheet.
    fun transitionTo(update: () -> Unit) {
        // Only sheetView is targeted, so other children of backdrop change layout without
        // animation. The duration is 600 ms with a fast-out-slow-in curve.
        val set = AutoTransition().apply {
            addTarget(binding.sheetView)
            interpolator = FastOutSlowInInterpolator()
            duration = 600L
        }
        // The transition must begin before update() changes the views, so that the layout before
        // the change is captured.
        TransitionManager.beginDelayedTransition(binding.backdrop, set)
        update()
        TransitionManager.endTransitions(binding.sheetView)
    }

    fun dismiss(action: SheetAction) {
        // Stored before the state changes, because the hidden-state callback reads it to choose
        // checkout or onStateChanged.
        sheetAction = action
        bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN

        // Fades the scrim from fully opaque to transparent over 300 ms, at the same time as the
        // sheet slides away. The reference is kept so that onDetachedFromWindow can stop it.
        animator = ObjectAnimator.ofFloat(binding.scrim, "alpha", 1f, 0f).apply {
            duration = 300L
        }.also {
            it.start()
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
