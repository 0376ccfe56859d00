/*
 * Draws a comment-input layer inside a story: a framed box with an optional title and a
 * placeholder pill, sized from the layer's percent size and the safe frame. Tapping the box, in
 * non-custom layouts, fades in a full-screen scroll view holding a blurred background and a bottom
 * sheet with a header, a multi-line input and a send button. updateLayout must run first: it
 * stores the safe frame, detaches every child view, rebuilds the inline box and then calls
 * setupViews, which attaches the sheet tree to the grandparent RelativeLayout. The show and hide
 * animations check and set isSending before they start, so a tap during a running transition is
 * ignored. Sending spins the icon, narrows the button and reports the text through onUserReaction;
 * the callback's result either closes the sheet upward or restores the button.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.util.ui.BackPressEditText
import com.fentavio.storyly.util.ui.LockableScrollView
import com.fentavio.storyly.util.ui.blur.BlurView
import common.BlurConfigImpl
import common.CommentLayer
import common.FrameBackgroundDrawable
import common.LayerColor
import com.fentavio.storyly.storylypresenter.storylylayer.LayerItem
import common.LayerReaction
import common.R
import core.SafeFrame
import common.SheetShowEndListener
import common.SheetShowStartListener
import common.UiOptions as UiConfig
import common.applyAlpha
import common.applyBaseTextStyle as applyTextDefaults
import o.TextViewStyles.applyTypefaceStyle as applyTextStyle
import o.cornerBackground
import common.createRoundedBackground
import common.prepareLayerView
import o.screenRect
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.math.roundToInt

/**
 * Extends LayerView; config is read only for the font typeface of the title, message, header and
 * input text.
 */
internal class CommentInputLayer(context: Context, config: UiConfig) : LayerView(context) {

    /**
     * Must be assigned before updateLayout; it supplies the size-indexed values, colors, texts and
     * custom-layout settings that every build step reads.
     */
    lateinit var storylyLayer: CommentLayer
    /**
     * Invoked from animateOut's end listener, 100 ms after the hide animation finishes.
     */
    lateinit var onUserInteractionEnded: () -> Unit
        internal set
    /**
     * Called by applyBackgroundBitmap; a null result leaves hiddenLayout's background as it was.
     */
    lateinit var onExtractBackgroundBitmap: () -> Bitmap?
        internal set

    private val config: UiConfig = config

    /**
     * Multiplies a line height to get a text size for the non-custom title, the sheet header and
     * the input field.
     */
    private val fontScale: Float = 0.82f
    /**
     * Text-size factor for the custom-layout title and for every message text.
     */
    private val scaleFactor: Float = 0.75f
    /**
     * Every three-entry array here is read through storylyLayer.valueForSize, which picks one
     * entry per layer; this one scales the title line height only when a custom text size is set.
     */
    private val heightScales: Array<Float> = arrayOf(
        0.85f,
        0.88f,
        0.85f
    )
    /**
     * Reference width: each width-based length below is an array entry times layerWidth / this
     * value. If the middle entries are picked and layerWidth is 512, the ratio is 512 / 256 = 2.
     */
    private val widthSizes: Array<Float> = arrayOf(
        205F,
        256F,
        320F
    )
    /**
     * Reference height when the layer has a title; mediumSizes takes its place when it has none.
     * Height-based lengths are an entry times layerHeight / this value.
     */
    private val bigSizes: Array<Float> = arrayOf(
        122F,
        141F,
        178.75F
    )
    private val mediumSizes: Array<Float> = arrayOf(
        77F,
        93.4f,
        118.75f
    )
    private val smallSizes: Array<Float> = arrayOf(
        17.92F,
        22.38F,
        27.97F
    )
    /**
     * Source of dp6_blur, the inset between the layer edge and the framed box, scaled by width.
     */
    private val multipliers: Array<Float> = arrayOf(
        1F,
        1.4F,
        1.75F
    )
    /**
     * Source of inputPaddingValue, scaled by height and used as frame padding and as the bottom
     * gap under the message.
     */
    private val paddingSizes: Array<Float> = arrayOf(
        13F,
        17F,
        21.5F
    )
    /**
     * Source of inputMarginH, the horizontal margin of title and message, scaled by width.
     */
    private val insetSizes: Array<Float> = arrayOf(
        13F,
        16F,
        20F
    )
    /**
     * Source of inputMarginV, the vertical title margin, scaled by height.
     */
    private val marginSizes: Array<Float> = arrayOf(
        13F,
        16F,
        20F
    )
    /**
     * Minimum title height in non-custom layouts, scaled by height.
     */
    private val buttonSizes: Array<Float> = arrayOf(
        32F,
        38F,
        48F
    )
    /**
     * Default message box height dp60, scaled by height; custom layouts may replace it.
     */
    private val iconSizesLarge: Array<Float> = arrayOf(
        35F,
        40F,
        52F
    )
    /**
     * Scaled by width into messageTextSize, which is used as the stroke width of the placeholder
     * pill's border.
     */
    private val lineScales: Array<Float> = arrayOf(
        1F,
        1.6F,
        2F
    )
    /**
     * Default line height for title and message, scaled by height in valueOfHeight.
     */
    private val commentSizes: Array<Float> = arrayOf(
        15.51F,
        19.09F,
        23.87F
    )
    /**
     * setupViews sets scale = safeFrame.width * 296 / 360, so each X * scale / sheetHeight equals
     * X * safeFrame.width / 360. With width 720, scale is 592 and the sheet radius 19 * 592 / 296
     * = 38.
     */
    private val sheetHeight: Float = 296f
    /**
     * Caps the EditText's maxLines, and the TextWatcher removes input that wraps past it.
     */
    private val maxInputLines: Int = 6
    /**
     * Blur radius handed to the BlurView configuration in setupViews.
     */
    private val blurAmount: Float = 15f
    /**
     * Overlay color handed to the blur configuration in setupViews.
     */
    private val dimColor: Int = Color.parseColor("#1e1e1e66")

    /**
     * Arguments are the event, the layer item, an optional reaction, an optional JSON payload and
     * an optional result callback; only the CommentSent call passes a payload and a callback.
     */
    lateinit var onUserReaction: (AnalyticsEvent, LayerItem, LayerReaction?, JsonObject?, ((Boolean) -> Unit)?) -> Unit
        internal set
    lateinit var onUserInteractionStarted: () -> Unit
        internal set

    /**
     * Set when a show or hide transition begins; animateOut's end listener and the width
     * animation's end listener clear it.
     */
    var isSending: Boolean = false
    /**
     * Main-looper handler, created on first use, used to delay clearFocus and the
     * interaction-ended callback.
     */
    private val handler: Lazy<Handler> = lazy {
        Handler(
            context.mainLooper
        )
    }

    /**
     * Each lazy view below is built once on first access and reused; clear() only detaches
     * children, so later updateLayout calls reuse the same instances and generated ids.
     */
    private val blurContainerLazy: Lazy<RelativeLayout> = lazy {
        RelativeLayout(context).apply {
            id = generateViewId()
            clipChildren = false
            clipToPadding = false
        }
    }

    /**
     * Holds the inline framed box; the show animation drives its alpha to 0 and the hide animation
     * drives it to 1.
     */
    private val contentLayoutLazy: Lazy<RelativeLayout> = lazy {
        RelativeLayout(context).apply {
            id = generateViewId()
            clipChildren = false
            clipToPadding = false
        }
    }

    /**
     * Full-screen layer inside the scroll view that holds the blur and the sheet; tapping it
     * dismisses the sheet, and applyBackgroundBitmap sets its background.
     */
    private val hiddenLayoutLazy: Lazy<RelativeLayout> = lazy {
        RelativeLayout(context).apply {
            id = generateViewId()
            visibility = GONE
        }
    }

    /**
     * Sheet header showing the layer title, at most two lines, hidden when the layer has no title.
     */
    private val headerView: Lazy<AppCompatTextView> = lazy {
        AppCompatTextView(context).apply {
            id = generateViewId()
            minLines = 1
            maxLines = 2
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            includeFontPadding = false
            ellipsize = TextUtils.TruncateAt.END
            setHorizontallyScrolling(false)
            applyTextDefaults(this)
        }
    }

    /**
     * Scrolling is turned off and it fills its viewport; setupViews attaches it to the grandparent
     * RelativeLayout, not to this view, with MATCH_PARENT on both sides.
     */
    private val scrollViewLazy: Lazy<LockableScrollView> = lazy {
        LockableScrollView(context).apply {
            id = generateViewId()
            setScrollable(false)
            isFillViewport = true
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            prepareLayerView(this)
        }
    }

    /**
     * A multi-line text type with IME_FLAG_NO_ENTER_ACTION lets Enter add newlines; they become
     * spaces before the text is sent.
     */
    private val inputField: Lazy<BackPressEditText> = lazy {
        BackPressEditText(context).apply {
            id = generateViewId()
            minLines = 2
            maxLines = maxInputLines
            gravity = Gravity.TOP or Gravity.START
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            includeFontPadding = false
            setHorizontallyScrolling(false)
            applyTextDefaults(this)
            isCursorVisible = true
            isFocusable = true
            isFocusableInTouchMode = true
            imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
            inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }
    }

    /**
     * Starts GONE; the TextWatcher shows it only while the input holds text.
     */
    private val sendButtonContainer: Lazy<FrameLayout> = lazy {
        FrameLayout(context).apply {
            id = generateViewId()
            visibility = GONE
        }
    }

    private val sendIcon: Lazy<ImageView> = lazy {
        ImageView(context).apply {
            id = generateViewId()
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    /**
     * Starts GONE; the show animation runs only when it is not VISIBLE, animateOut only when it
     * is, and animateOut leaves it INVISIBLE.
     */
    private val sheetLayoutLazy: Lazy<RelativeLayout> = lazy {
        RelativeLayout(context).apply {
            id = generateViewId()
            clipChildren = false
            clipToPadding = false
            visibility = GONE
        }
    }

    /**
     * Linked to hiddenLayout through setupWith in setupViews, and parent of the sheet.
     */
    private val blurViewLazy: Lazy<BlurView> = lazy {
        BlurView(context)
    }

    /**
     * Title of the inline box, fixed at exactly two lines and ellipsized at the end.
     */
    private val titleViewLazy: Lazy<AppCompatTextView> = lazy {
        AppCompatTextView(context).apply {
            id = generateViewId()
            minLines = 2
            maxLines = 2
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            includeFontPadding = false
            ellipsize = TextUtils.TruncateAt.END
            setHorizontallyScrolling(false)
            applyTextDefaults(this)
        }
    }

    /**
     * One line by default; custom layouts set maxLines from customMaxLines or from the space
     * available.
     */
    private val messageViewLazy: Lazy<AppCompatTextView> = lazy {
        AppCompatTextView(context).apply {
            id = generateViewId()
            maxLines = 1
            minLines = 1
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            includeFontPadding = false
            ellipsize = TextUtils.TruncateAt.END
            setHorizontallyScrolling(false)
        }
    }

    private val overlayLayoutLazy: Lazy<FrameLayout> = lazy {
        FrameLayout(context).apply {
            id = generateViewId()
            clipChildren = false
            clipToPadding = false
        }
    }

    /**
     * Framed box that holds the inline title and, below it, the bottom row.
     */
    private val bottomContainerLazy: Lazy<RelativeLayout> = lazy {
        RelativeLayout(context).apply {
            id = generateViewId()
            clipChildren = false
            clipToPadding = false
        }
    }

    /**
     * Horizontal row that holds the message view.
     */
    private val bottomRowLazy: Lazy<LinearLayout> = lazy {
        LinearLayout(context).apply {
            id = generateViewId()
            clipChildren = false
            clipToPadding = false
            gravity = Gravity.CENTER
        }
    }

    /**
     * Reading any accessor below forces its lazy view; inputFieldView, sheetLayout and
     * hiddenLayout are internal, so the rest of the module can reach them.
     */
    private val blurContainer
        get() = blurContainerLazy.value
    private val headerTitle
        get() = headerView.value
    private val scrollView
        get() = scrollViewLazy.value
    internal val inputFieldView
        get() = inputField.value
    private val sendButtonView
        get() = sendButtonContainer.value
    private val sendIconView
        get() = sendIcon.value
    internal val sheetLayout
        get() = sheetLayoutLazy.value
    private val blurView
        get() = blurViewLazy.value
    private val titleView
        get() = titleViewLazy.value
    private val messageView
        get() = messageViewLazy.value
    private val overlayLayout
        get() = overlayLayoutLazy.value
    private val bottomContainer
        get() = bottomContainerLazy.value
    private val bottomRow
        get() = bottomRowLazy.value
    private val contentLayout
        get() = contentLayoutLazy.value
    internal val hiddenLayout
        get() = hiddenLayoutLazy.value
    private val uiHandler
        get() = handler.value

    /**
     * The grandparent, non-null only when this view sits in a FrameLayout whose parent is a
     * RelativeLayout; setupViews returns early without it.
     */
    private val parentRelativeLayout
        get() = parentFrame?.parent as? RelativeLayout
    /**
     * Null when this view has no parent or its parent is not a FrameLayout.
     */
    private val parentFrame
        get() = parent as? FrameLayout

    /**
     * Hold the running spin and width animations so resetSendState and onSendSucceeded can cancel
     * them.
     */
    var spinAnimator: AnimatorSet? = null
    var sendAnimator: AnimatorSet? = null

    init {
        prepareLayerView(this)
    }

    /**
     * Assigned by updateLayout; setupViews reads its width, so it can only run afterwards.
     */
    private lateinit var safeFrame: SafeFrame

    /**
     * Rebuilds the inline box from scratch each call: detaches old children, sizes and places this
     * view, scales every length by the actual-to-reference ratio, adds the framed containers,
     * title and message, then builds the sheet through setupViews.
     */
    override fun updateLayout(safeFrame: SafeFrame) {
        this.safeFrame = safeFrame
        // Runs before any addView, because adding a view that still has a parent throws
        // IllegalStateException.
        clear()

        val frameWidth = safeFrame.width
        val frameHeight = safeFrame.height

        // A 1080 px wide frame with widthPercent 50 gives layerWidth 540; height is derived the
        // same way from heightPercent.
        val layerWidth = frameWidth * (storylyLayerItem.widthPercent / 100f)
        val layerHeight = storylyLayerItem.heightPercent / 100f * frameHeight

        // Reference sizes for the scaling ratios; a titled layer uses the taller bigSizes entry.
        val baseWidth = storylyLayer.valueForSize(widthSizes)
        val baseHeight = if (storylyLayer.hasTitle()) storylyLayer.valueForSize(bigSizes) else storylyLayer.valueForSize(
            mediumSizes
        )

        val widthPx = layerWidth.roundToInt()
        val heightPx = layerHeight.roundToInt()
        val sizeParams = FrameLayout.LayoutParams(widthPx, heightPx)

        val layoutParams = sizeParams
        // Writes the layer's x and y, offset by the safe frame origin, into sizeParams, which is
        // the same object as layoutParams.
        LayerView.applyPosition(
            sizeParams,
            storylyLayerItem.position.x,
            storylyLayerItem.position.y,
            safeFrame.x,
            safeFrame.y
        )

        this.layoutParams = layoutParams

        // Custom layouts get no click listener, so they never open the sheet.
        if (!storylyLayer.isCustomLayout()) {
            setOnClickListener {
                onUserInteractionStarted()
                onUserReaction(AnalyticsEvent.CommentInputFocus, storylyLayerItem, null, null, null)
                // Opens only when the sheet is not showing and no transition is running; isSending
                // is set at once so a second tap is ignored.
                if (sheetLayout.visibility != View.VISIBLE && !isSending) {
                    isSending = true
                    // Measured by sheetLayout.measure(0, 0) at the end of setupViews; the sheet
                    // slides up from this offset to 0.
                    val sheetMeasuredHeight = sheetLayout.measuredHeight.toFloat()
                    val showAnimator = AnimatorSet()
                    // contentLayout goes from 0 to 0 alpha, hiding the inline box while the sheet
                    // is shown, as hiddenLayout and the sheet fade in over 300 ms.
                    showAnimator.playTogether(
                        ObjectAnimator.ofFloat(contentLayout, "alpha", 0f, 0f),
                        ObjectAnimator.ofFloat(hiddenLayout, "alpha", 0f, 1f),
                        ObjectAnimator.ofFloat(sheetLayout, "translationY", sheetMeasuredHeight, 0f),
                        ObjectAnimator.ofFloat(sheetLayout, "alpha", 0f, 1f)
                    )
                    showAnimator.interpolator = AccelerateDecelerateInterpolator()
                    showAnimator.duration = 300L
                    // Start and end handling of the show animation is delegated to these two
                    // listener classes.
                    showAnimator.addListener(SheetShowStartListener(this))
                    showAnimator.addListener(SheetShowEndListener(this))
                    showAnimator.start()
                }
            }
        }

        addView(contentLayout, FrameLayout.LayoutParams(-1, -1))

            // Horizontal lengths scale by layerWidth / baseWidth and vertical ones by layerHeight
            // / baseHeight. With a ratio of 2 and an inset entry of 16, inputMarginH is 32.
            val paddingValue = storylyLayer.valueForSize(insetSizes)
            val inputMarginH = (paddingValue * layerWidth / baseWidth).toInt()
            val inputMarginV = (storylyLayer.valueForSize(marginSizes) * layerHeight / baseHeight).toInt()
            val inputPaddingValue = (storylyLayer.valueForSize(paddingSizes) * layerHeight / baseHeight).toInt()

            // dp6_blur insets the framed box on every side, dp15_blur feeds the frame drawable and
            // the title corners, and dp60 is the message box height.
            val dp6_blur = (storylyLayer.valueForSize(multipliers) * layerWidth / baseWidth).roundToInt()
            val dp15_blur = storylyLayer.valueForSize(smallSizes) * layerWidth / baseWidth
            var dp60 = (storylyLayer.valueForSize(iconSizesLarge) * layerHeight / baseHeight).roundToInt()

            // Custom layouts take the message box height from the layer's own percentage.
            if (storylyLayer.isCustomLayout()) {
                storylyLayer.customInputHeight?.let {
                    // A 1920 px frame with customInputHeight 10 gives 192, minus a dp6_blur of 8 =
                    // 184.
                    dp60 = (frameHeight * (it.toFloat() / 100f)).roundToInt() - dp6_blur
                }
            }

            // The framed box is the layer size minus the inset on both sides, e.g. 540 - 2 * 8 =
            // 532 wide, placed dp6_blur from the top.
            val blurMarginH = layoutParams.width - (2 * dp6_blur)
            val blurMarginV = heightPx - (2 * dp6_blur)

            val topLayoutParams = RelativeLayout.LayoutParams(blurMarginH, blurMarginV)
            topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            topLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            topLayoutParams.topMargin = dp6_blur

            // The frame color is frameColor when set, else the title color with frameAlpha
            // applied; both containers use it, and only the fill of bottomContainer differs in
            // custom layouts.
            blurContainer.background = FrameBackgroundDrawable(
                dp15_blur,
                inputPaddingValue,
                dp6_blur,
                (storylyLayer.frameColor ?: LayerColor(
                    applyAlpha(
                        storylyLayer.titleColor().color,
                        storylyLayer.frameAlpha
                    )
                )).color,
                storylyLayer.backgroundColor().color
            )
            bottomContainer.background = FrameBackgroundDrawable(
                dp15_blur,
                inputPaddingValue,
                dp6_blur,
                (storylyLayer.frameColor ?: LayerColor(
                    applyAlpha(
                        storylyLayer.titleColor().color,
                        storylyLayer.frameAlpha
                    )
                )).color,
                (if (storylyLayer.isCustomLayout()) storylyLayer.inputBackgroundColor() else storylyLayer.backgroundColor()).color
            )

            // blurContainer is added only in custom layouts; bottomContainer is added in every
            // layout with the same size and position.
            if (storylyLayer.isCustomLayout()) {
                contentLayout.addView(blurContainer, topLayoutParams)
            }
            contentLayout.addView(bottomContainer, topLayoutParams)

            // Title line height; valueOfHeight shows how a custom text size replaces the scaled
            // default.
            val lineHeight = valueOfHeight(true, baseHeight, layerHeight)
            if (storylyLayer.hasTitle()) {
                val buttonDp = storylyLayer.valueForSize(buttonSizes) * layerHeight / baseHeight
                // Custom layouts give the title whatever the message box leaves; others use the
                // larger of two lines and the button size, e.g. max(2 * 30, 40) = 60.
                val height = if (storylyLayer.isCustomLayout()) {
                    layerHeight.toInt() - dp60
                } else {
                    Math.max(2f * lineHeight, buttonDp).roundToInt()
                }
                val titleLayoutParams = RelativeLayout.LayoutParams(-1, height)

                titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                titleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)

                // Non-custom titles sit inside both the inset and the scaled margins; custom
                // titles sit inside the inset only and get horizontal padding instead.
                if (!storylyLayer.isCustomLayout()) {
                    titleLayoutParams.setMargins(
                        dp6_blur + inputMarginH,
                        dp6_blur + inputMarginV,
                        dp6_blur + inputMarginH,
                        0
                    )
                } else {
                    titleLayoutParams.setMargins(
                        dp6_blur,
                        dp6_blur,
                        dp6_blur,
                        0
                    )
                }

                titleView.apply {
                    text = storylyLayer.title
                    setLineHeight(lineHeight.toInt())
                    // Reads back the line height the view actually applied, so the text size
                    // follows it: 30 px gives 30 * 0.82 = 24.6 px in non-custom layouts.
                    val lineHeightValue = this.lineHeight.toFloat()
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        lineHeightValue * (if (storylyLayer.isCustomLayout()) scaleFactor else fontScale)
                    )
                    // Rounded with dp15_blur for the first two radius arguments and 0 for the last
                    // two, over the layer background color.
                    background = cornerBackground(
                        storylyLayer.backgroundColor().color,
                        dp15_blur,
                        dp15_blur,
                        0f,
                        0f
                    )
                    typeface =
                        config.fontSettings().typeface()
                    applyTextStyle(
                        this,
                        !storylyLayer.isCustomLayout(),
                        storylyLayer.isItalic
                    )
                    setTextColor(storylyLayer.titleColor().color)
                    if (storylyLayer.isCustomLayout()) {
                        setPadding(inputMarginH, 0, inputMarginH, 0)
                    }
                    setLineSpacing(0f, 1f)
                }

                bottomContainer.addView(titleView, titleLayoutParams)
            }

            // Message line height from the same rule as the title, without the heightScales
            // factor.
            val messageHeight = valueOfHeight(false, baseHeight, layerHeight)
            // Used as the pill border stroke width, not as a text size.
            val messageTextSize = storylyLayer.valueForSize(lineScales) * layerWidth / baseWidth

            val messageViewHeight = dp60
            val messageViewLayoutParams =
                LinearLayout.LayoutParams(-1, messageViewHeight)
            messageViewLayoutParams.setMargins(
                inputMarginH,
                0,
                inputMarginH,
                0
            )
            // Places the bottom row below the title and stretches it to the container bottom;
            // non-custom layouts leave inputPaddingValue of space beneath.
            val messageViewLayoutParams2 = RelativeLayout.LayoutParams(-1, -1)
            messageViewLayoutParams2.addRule(RelativeLayout.BELOW, titleView.id)
            messageViewLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            if (!storylyLayer.isCustomLayout()) {
                messageViewLayoutParams2.setMargins(0, 0, 0, inputPaddingValue)
            }
            messageView.apply {
                setLineHeight(messageHeight.toInt())
                typeface =
                    config.fontSettings().typeface()
                setTextColor(storylyLayer.textColor().color)
                if (storylyLayer.isCustomLayout()) {
                    applyTextStyle(
                        this,
                        storylyLayer.isCustomLayout(),
                        storylyLayer.isItalic
                    )
                    text = storylyLayer.customText
                    setLineSpacing(0f, 1.2f)
                    // Without customMaxLines, as many lines as fit: (184 - 12 - 16) / 26 = 6, and
                    // never fewer than 1.
                    maxLines = storylyLayer.customMaxLines?.toInt() ?: Math.max(
                        (messageViewHeight - inputPaddingValue - inputMarginV) / messageHeight.roundToInt(),
                        1
                    )
                    setPadding(0, 0, 0, inputPaddingValue)
                } else {
                    text = storylyLayer.placeholder

                    // Corner radius of half the box height gives the pill fully round ends, e.g.
                    // 184 high gives radius 92.
                    val drawable = createRoundedBackground(
                        this,
                        storylyLayer.inputBackgroundColor().color,
                        messageViewHeight.toFloat() * 0.5f
                    )
                    // The border color is borderColor when set, else the title color with
                    // borderAlpha applied.
                    drawable.setStroke(
                        messageTextSize.roundToInt(),
                        (storylyLayer.borderColor ?: LayerColor(
                            applyAlpha(
                                storylyLayer.titleColor().color,
                                storylyLayer.borderAlpha
                            )
                        )).color
                    )
                    background = drawable
                    setLineSpacing(0f, 0f)
                }
                // Message text is 0.75 of its line height in both branches.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, messageHeight * scaleFactor)
            }

            bottomRow.addView(messageView, messageViewLayoutParams)

            bottomContainer.addView(bottomRow, messageViewLayoutParams2)
        setupViews()
    }

    /**
     * When the window regains focus while the sheet is showing, focus returns to the input field
     * so typing can continue.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            if (sheetLayout.visibility == View.VISIBLE) {
                if (!inputFieldView.hasFocus()) {
                    inputFieldView.requestFocus()
                }
            }
        }
    }

    /**
     * Closes the sheet in the dismiss direction; animateOut makes this a no-op when the sheet is
     * not visible or a transition is running.
     */
    override fun onHide() {
        animateOut(isSend = false)
    }

    /**
     * Detaches every child so updateLayout can add the same lazy views again; the scroll view is
     * removed from the grandparent because setupViews attached it there.
     */
    override fun clear() {
        removeAllViews()
        contentLayout.removeAllViews()
        overlayLayout.removeAllViews()
        bottomContainer.removeAllViews()
        bottomRow.removeAllViews()
        parentRelativeLayout?.removeView(scrollView)
        scrollView.removeAllViews()
        hiddenLayout.removeAllViews()
        blurView.removeAllViews()
        sheetLayout.removeAllViews()
        sendButtonView.removeAllViews()
    }

    /**
     * With a custom text size the height is a percentage of the screen rect height, times
     * heightScales for titles: 2000 px at 2 gives 40, then 40 * 0.85 = 34 if that entry is picked.
     * Otherwise the commentSizes entry is scaled by layerHeight / baseHeight.
     */
    fun valueOfHeight(isTitle: Boolean, baseHeight: Float, layerHeight: Float): Float {

        return if (storylyLayer.isCustomLayout() && storylyLayer.customTextSize != null) {
            screenRect.height() * (storylyLayer.customTextSize!!
                .toFloat() / 100) * (if (isTitle) storylyLayer.valueForSize(
                heightScales
            ) else 1f)
        } else {

            layerHeight * storylyLayer.valueForSize(commentSizes) / baseHeight
        }
    }

    /**
     * Uses the extracted bitmap as hiddenLayout's background, the content the blur view is set up
     * over.
     */
    fun applyBackgroundBitmap() {
        val bitmap = onExtractBackgroundBitmap()
        if (bitmap != null) {
            hiddenLayout.background = BitmapDrawable(context.resources, bitmap)
        }
    }

    private fun showSendButton() {
        sendButtonView.visibility = View.VISIBLE
    }

    private fun hideSendButton() {
        sendButtonView.visibility = View.GONE
    }

    /**
     * This stops the spinner and width animation, restores the send icon, and enables the button
     * again with its width back to MATCH_PARENT after animateSendingTo disabled and shrank it.
     */
    private fun resetSendState() {
        sendAnimator?.cancel()
        spinAnimator?.cancel()
        sendAnimator = null
        spinAnimator = null
        sendIconView.apply {
            rotation = 0f
            setImageDrawable(
                AppCompatResources.getDrawable(
                    this@CommentInputLayer.context,
                    R.drawable.st_comment_icon_send
                )
            )
        }
        sendButtonView.apply {
            isEnabled = true
            layoutParams.width = -1
            requestLayout()
        }
    }

    /**
     * Stops the spin, shows the tick icon and closes the sheet upward; animateOut's 800 ms start
     * delay keeps the tick visible first.
     */
    private fun onSendSucceeded() {
        spinAnimator?.cancel()
        sendIconView.rotation = 0f
        sendIconView.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                R.drawable.st_comment_icon_tick
            )
        )
        animateOut(isSend = true)
    }

    /**
     * Builds the sheet tree: scroll view on the grandparent, hiddenLayout inside it, the blur view
     * inside that, and the sheet with header, input and send button; it does nothing when the
     * grandparent is not a RelativeLayout.
     */
    fun setupViews() {
        val parentRelativeLayout = parentRelativeLayout ?: return

        val scrollViewLayoutParams = RelativeLayout.LayoutParams(-1, -1)
        scrollView.setPadding(0, 0, 0, 0)
        parentRelativeLayout.addView(scrollView, scrollViewLayoutParams)

        hiddenLayout.apply {
            // Tapping outside the sheet dismisses it and reports the clear-focus event.
            setOnClickListener {
                animateOut(isSend = false)
                onUserReaction(AnalyticsEvent.CommentInputFocusClear, storylyLayerItem, null, null, null)
            }
            setPadding(0, 0, 0, 0)
        }

        scrollView.addView(
            hiddenLayout,
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        // Full display size from system resources, not the safe frame, so the blur covers the
        // whole screen.
        val screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels
        val screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels

        val params = FrameLayout.LayoutParams(screenWidth, screenHeight)
        (blurView.setupWith(hiddenLayout) as BlurConfigImpl).apply {
            blurRadius = this@CommentInputLayer.blurAmount
            setOverlayColor(this@CommentInputLayer.dimColor)
            setAutoUpdate(false)
        }
        hiddenLayout.addView(blurView, params)

        // Every sheet length below is X * safeFrame.width / 360; on a 720 px wide frame the sheet
        // is 592 wide.
        val scale = safeFrame.width * sheetHeight / 360.0f

        val sheetLayoutHeight = scale
        val radiusSheet = 19.0f * scale / sheetHeight
        val inputPaddingSheet = 16.0f * scale / sheetHeight

        // The sheet is scale wide and as tall as its content.
        val params2 = FrameLayout.LayoutParams(
            sheetLayoutHeight.roundToInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params2.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        // The sheet's bottom edge sits half the screen height above the blur view's bottom, e.g.
        // 1170 px on a 2340 px screen.
        params2.bottomMargin = (params.height * 0.5f).roundToInt()

        sheetLayout.apply {
            setBackground(
                createRoundedBackground(
                    this,
                    storylyLayer.backgroundColor().color,
                    radiusSheet
                )
            )
            val innerPadding = inputPaddingSheet.roundToInt()
            setPadding(innerPadding, innerPadding, innerPadding, innerPadding)
        }
        blurView.addView(sheetLayout, params2)

        // Sheet lengths in the same 360-wide units: header line height 24, input padding 12 and
        // radius 6, input line height 20, send padding 9.
        val textSizeHeaderSheet = 24.0f * scale / sheetHeight
        val paddingHeaderSheet = 8.0f * scale / sheetHeight
        val paddingInputSheet = 12.0f * scale / sheetHeight
        val radiusInputSheet = 6.0f * scale / sheetHeight
        val lineHeightInputSheet = 20.0f * scale / sheetHeight
        val inputWidthSheet = 300.0f * scale / sheetHeight
        val sendPaddingSheet = 9.0f * scale / sheetHeight
        val inputHeightSheet = scale * 42.0f / sheetHeight
        val paddingMarginTop = 10.0f * scale / sheetHeight

        val layoutParamsHeader = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParamsHeader.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        layoutParamsHeader.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParamsHeader.bottomMargin =
            paddingHeaderSheet.roundToInt()

        headerTitle.apply {
            text = storylyLayer.title
            // Header text is 0.82 of its line height: 24 * 2 = 48 px on a 720 px frame gives 39.36
            // px.
            setLineHeight(textSizeHeaderSheet.roundToInt())
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                lineHeight * fontScale
            )
            typeface =
                config.fontSettings().typeface()
            applyTextStyle(
                this,
                storylyLayer.isBold,
                storylyLayer.isItalic
            )
            setTextColor(storylyLayer.titleColor().color)
            setLineSpacing(0f, 1f)
            visibility = if (storylyLayer.hasTitle()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            setPadding(0, 0, 0, 0)
        }
        sheetLayout.addView(headerTitle, layoutParamsHeader)

        val paddingInput = paddingInputSheet
        val radiusInput = radiusInputSheet
        val lineHeightInput = lineHeightInputSheet
        val heightInput = inputHeightSheet
        val marginTopInput = paddingMarginTop

        val layoutParamsInput = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParamsInput.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // The input sits below the header; with the header GONE it moves to the top.
        layoutParamsInput.addRule(RelativeLayout.BELOW, headerTitle.id)

        inputFieldView.apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                lineHeightInput *
                        fontScale
            )
            this.typeface = config.fontSettings().typeface()
            setHintTextColor(this@CommentInputLayer.storylyLayer.textColor().color)
            this.setTextColor(this@CommentInputLayer.storylyLayer.textColor().color)
            setLineSpacing(0f, 1f)
            setBackground(
                createRoundedBackground(
                    this,
                    storylyLayer.inputBackgroundColor().color,
                    radiusInput
                )
            )

            val p = paddingInput.roundToInt()
            setPadding(p, p, p, p)

            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i2: Int,
                    i3: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // When the text wraps past maxInputLines, the characters from one before the
                    // selection end up to the selection start are removed; with a collapsed cursor
                    // that is the character just typed.
                    if (this@apply.lineCount > maxInputLines && editable != null) {
                        editable.delete(this@apply.selectionEnd - 1, this@apply.selectionStart)
                    }
                    // The send button is visible only while there is text to send.
                    if ((this@apply.text?.length ?: 0) > 0) showSendButton() else hideSendButton()
                }
            }

            addTextChangedListener(textWatcher)
            addTextChangedListener(textWatcher)

            // Back closes the sheet without sending; returning true consumes the event.
            setOnBackPressed {
                animateOut(isSend = false)
                true
            }

        }
        sheetLayout.addView(
            inputFieldView,
            layoutParamsInput
        )

        // The 300-unit input width becomes the button's corner radius, the 42-unit input height
        // becomes the width the button narrows to when sending, and the 10-unit margin becomes its
        // top gap.
        val sendButtonSize = inputWidthSheet
        val sendIconSize = sendPaddingSheet
        val sendWidth = heightInput
        val sendHeight = marginTopInput

        val layoutParamsSend = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParamsSend.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParamsSend.addRule(RelativeLayout.BELOW, inputFieldView.id)
        layoutParamsSend.topMargin = sendHeight.roundToInt()

        sendButtonView.apply {
            setBackground(
                createRoundedBackground(
                    this,
                    (storylyLayer.sendButtonColor
                        ?: storylyLayer.titleColor()).color,
                    sendButtonSize
                )
            )

            val padding = sendIconSize.roundToInt()
            setPadding(padding, padding, padding, padding)
            // Each tap starts the spin and narrowing; the comment is sent when the narrowing ends.
            setOnClickListener {
                animateSendingTo(sendWidth)
            }
        }
        sheetLayout.addView(
            sendButtonView,
            layoutParamsSend
        )

        // The send icon is a square as large as the header line height.
        val params3 = FrameLayout.LayoutParams(
            textSizeHeaderSheet.roundToInt(),
            textSizeHeaderSheet.roundToInt()
        )
        params3.gravity = Gravity.CENTER
        sendIconView.apply {
            setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.st_comment_icon_send
                )
            )
            // Tints the icon with sendIconColor, falling back to the background color.
            setColorFilter(
                PorterDuffColorFilter(
                    (storylyLayer.sendIconColor
                        ?: storylyLayer.backgroundColor()).color,
                    PorterDuff.Mode.SRC_ATOP
                )
            )
        }
        sendButtonView.addView(
            sendIconView,
            params3
        )

        // Matches the button to text left in the reused input field.
        if ((inputFieldView.text?.length ?: 0) > 0) sendButtonView.visibility =
            View.VISIBLE else sendButtonView.visibility = View.GONE
        // Both MeasureSpecs are UNSPECIFIED, so measuredHeight is the sheet's natural height,
        // later the slide distance for show and hide.
        sheetLayout.measure(0, 0)
    }

    /**
     * Slides the sheet up when sending and down when dismissing, fades it and hiddenLayout out,
     * then restores state and reports that the interaction ended.
     */
    fun animateOut(isSend: Boolean) {
        if (sheetLayout.visibility != View.VISIBLE || isSending) return
        isSending = true

        val sheetHeight = sheetLayout.measuredHeight.toFloat()
        // A 400 px sheet moves to -400 when sending and to +400 when dismissed.
        val direction = if (isSend) -1 else 1
        val sheetOffset = sheetHeight * direction

        val animator = AnimatorSet()

        animator.playTogether(
            ObjectAnimator.ofFloat(contentLayout, "alpha", 1f, 1f),
            ObjectAnimator.ofFloat(hiddenLayout, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(sheetLayout, "translationY", 0f, sheetOffset),
            ObjectAnimator.ofFloat(sheetLayout, "alpha", 1f, 0f)
        )

        with(animator) {
            interpolator = AccelerateDecelerateInterpolator()
            // After a send the close waits 800 ms so the tick shows; focus is cleared after the
            // same delay.
            startDelay = if (isSend) 800L else 0L
            duration = 300L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Disabling hiddenLayout stops its click listener from starting a second
                    // dismissal during the animation.
                    hiddenLayout.isEnabled = false
                    uiHandler.postDelayed(
                        { inputFieldView.clearFocus() },
                        startDelay
                    )
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    isSending = false
                    // INVISIBLE rather than GONE, so the show condition, which only checks that
                    // the sheet is not VISIBLE, still passes.
                    sheetLayout.visibility = View.INVISIBLE
                    hiddenLayout.visibility = View.INVISIBLE
                    if (isSend) {
                        inputFieldView.setText("")
                        // After a send translationY goes back to -400 - (-400) = 0; a dismissed
                        // sheet keeps +400, and the next show animation sets its own start value.
                        sheetLayout.translationY = sheetLayout.translationY - sheetOffset
                    }
                    // Cancels any send animation, restores the send icon and the button's full
                    // width.
                    resetSendState()
                    uiHandler.postDelayed({
                        onUserInteractionEnded.invoke()
                    }, 100L)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })

            start()
        }
    }

    /**
     * Spins the icon endlessly at one turn per second, narrows the button from its measured width
     * to targetWidth over 200 ms, then sends the trimmed text and waits for the result callback.
     */
    fun animateSendingTo(targetWidth: Float) {
        val startWidth = sendButtonView.measuredWidth
        val spinnerSet = AnimatorSet()
        // A single value animates rotation from its current value to 360, repeating without end
        // until cancelled.
        val sceneRotation = ObjectAnimator.ofFloat(sendIconView, "rotation", 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        spinnerSet.play(sceneRotation)
        spinnerSet.duration = 1000L
        spinnerSet.start()
        spinAnimator = spinnerSet

        val widthAnimator =
            AnimatorSet()
        // targetWidth is truncated to whole pixels; each frame writes the width and asks for a new
        // layout.
        val animator = ValueAnimator.ofInt(startWidth, targetWidth.toInt()).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                sendButtonView.layoutParams.width = it.animatedValue as Int
                sendButtonView.requestLayout()
            }
        }

        widthAnimator.play(animator)
        widthAnimator.duration = 200L
        widthAnimator.addListener(object : Animator.AnimatorListener {
            // Disables the button and the outside-tap layer and shows the loading icon while the
            // button narrows.
            override fun onAnimationStart(animation: Animator) {
                sendButtonView.isEnabled = false
                hiddenLayout.isEnabled = false
                sendIconView.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.st_comment_icon_load
                    )
                )
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        widthAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Clears the width animator before sending, so resetSendState and onSendSucceeded
                // have only the spinner left to cancel.
                sendAnimator?.removeAllListeners()
                sendAnimator = null
                hiddenLayout.isEnabled = true
                isSending = false

                // Trims and turns newlines into spaces, so "  hi\nthere " is sent as "hi there".
                val userResponse = inputFieldView.text.toString().trim().replace(
                    "\n",
                    " "
                )
                this@CommentInputLayer.onUserReaction.invoke(
                    AnalyticsEvent.CommentSent,
                    this@CommentInputLayer.storylyLayerItem,
                    this@CommentInputLayer.storylyLayer.createReaction(
                        this@CommentInputLayer.storylyLayerItem,
                        userResponse
                    ),
                    buildJsonObject {
                        // The same text goes into the JSON payload under the key "activity".
                        put("activity", userResponse)
                    },
                    { isSuccess: Boolean ->
                        if (isSuccess && sheetLayout.visibility == View.VISIBLE) {
                            onSendSucceeded()
                        } else if (!isSuccess) {
                            resetSendState()
                        }
                    }
                )
            }
        })
        widthAnimator.start()
        // Stored after start so resetSendState can cancel it while it runs.
        sendAnimator = widthAnimator
    }

}
