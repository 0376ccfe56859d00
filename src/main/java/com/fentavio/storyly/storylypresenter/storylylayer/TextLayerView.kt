/*
 * Renders one text layer of a story, sized and placed as percentages of a safe frame, and animates
 * it as a whole box, word by word, letter by letter or as rolling counters. bindLayerItem must run
 * first: it stores the TextLayer style, sets the text and loads the typeface, then calls
 * onTextLoaded. updateLayout turns the frame into pixel font size, line height, margin and layer
 * size, nests the text view in a container, and applies decoration spans, line limits and a
 * background style. startAnimation either animates the whole view or hides the static text and
 * rebuilds it from its laid-out lines as rows of small views, which animateLetters plays with
 * staggered delays or rolls as counters. clear stops those animations and removes every child.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.config.styling.TextBackgroundType
import com.fentavio.storyly.config.styling.TextDecoration
import com.fentavio.storyly.data.AnimatedBy
import com.fentavio.storyly.data.AnimationDirection
import com.fentavio.storyly.util.font.FontTextView
import com.fentavio.storyly.util.ui.CounterView
import common.LayerAccessibilityDelegate
import common.LayerConfig
import common.LayerFont
import core.SafeFrame
import o.StoryGroupItem
import common.StorylyLayerItem
import common.TextLayer
import common.applyBaseTextStyle
import common.createRoundedBackground
import common.createStyledText
import common.installAccessibilityDelegate
import common.normalizeText
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.random.Random

/**
 * Takes the shared LayerConfig for fonts and global styling, and an optional StoryGroupItem whose
 * group type decides how bindLayerItem loads the typeface.
 */
@SuppressLint("ViewConstructor")
internal class TextLayerView(
    context: Context,
    private val config: LayerConfig,
    private val item: StoryGroupItem?,
) : LayerView(context) {
    /**
     * Indexed by the layer's textAlignment (0, 1 or 2); the same index picks from
     * horizontalGravities, so alignment 1 centres the text inside its view and also centres the
     * container within the layer.
     */
    private val textAlignments = listOf(
        View.TEXT_ALIGNMENT_GRAVITY,
        View.TEXT_ALIGNMENT_CENTER,
        View.TEXT_ALIGNMENT_VIEW_END
    )
    private val horizontalGravities = listOf(
        Gravity.LEFT,
        Gravity.CENTER_HORIZONTAL,
        Gravity.RIGHT
    )
    /**
     * Indexed by verticalAlignment; for this list and the two above, an index outside 0..2 throws
     * IndexOutOfBoundsException in updateLayout.
     */
    private var verticalGravities = listOf(
        Gravity.TOP,
        Gravity.CENTER_VERTICAL,
        Gravity.BOTTOM
    )

    /**
     * Holds the static text view and, when needed, the retro backgroundView and the animated line
     * rows; it is the only child this layer adds to itself.
     */
    private val container by lazy {
        FrameLayout(context).apply {
            isClickable = false
        }
    }

    /**
     * Static rendering of the whole text; zero padding, a transparent background and an empty
     * shadow leave every visual box to applyStyle, and its Layout later supplies the line breaks
     * that layoutText copies.
     */
    private val textView by lazy {
        FontTextView(context, null).apply {
            setTextIsSelectable(false)
            applyBaseTextStyle(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
            }

            isClickable = false

            setBackgroundColor(Color.TRANSPARENT)
            setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
            setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Offset colour block drawn behind the text for the RETRO background; the parent check in
     * applyStyle adds it to container at most once.
     */
    private val backgroundView: View by lazy {
        View(context).apply {
            isClickable = false
        }
    }

    /**
     * Flat list of every piece built by layoutText, across all lines in reading order; its indices
     * drive the stagger in animateLetters, and clear uses it to stop animations. Null before
     * layoutText and after clear.
     */
    var animatableTextViews: MutableList<View>? = null

    /**
     * Pixel sizes computed in updateLayout and reused by the style helpers and by layoutText; they
     * stay 0 until updateLayout runs.
     */
    private var layoutHeight = 0
    private var layoutWidth = 0
    private var fontSize = 0f
    private var lineHeight = 0
    private var margin = 0

    /**
     * Set only by bindLayerItem when the item's style is a TextLayer; updateLayout and applyStyle
     * read it and throw if binding was skipped or returned early.
     */
    internal lateinit var storylyLayer: TextLayer

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        installAccessibilityDelegate(this@TextLayerView, LayerAccessibilityDelegate())
    }

    /**
     * Padding scales with the font: a 40 px font gives 13 px vertical and 20 px horizontal padding
     * around a square-cornered fill in the layer's style colour.
     */
    private fun applySharpStyle(view: View) {
        val paddingY = (fontSize / 3).toInt()
        val paddingX = (fontSize / 2).toInt()
        view.setPadding(paddingX, paddingY, paddingX, paddingY)
        view.setBackgroundColor(storylyLayer.style.color)
    }

    /**
     * Pill-like fill whose corner radius is half the line height, e.g. 24 px for a 48 px line,
     * with the same font-based padding as the sharp style.
     */
    private fun applyRoundStyle(view: View) {
        val paddingY = (fontSize / 3).toInt()
        val paddingX = (fontSize / 2).toInt()
        val background = createRoundedBackground(
            this@TextLayerView,
            storylyLayer.style.color,
            (lineHeight / 2).toFloat()
        )

        view.setPadding(paddingX, paddingY, paddingX, paddingY)
        view.background = background
    }

    /**
     * Like the round style, but the radius is a third of the line height, e.g. 16 px for a 48 px
     * line, so the corners are smaller.
     */
    private fun applySoftStyle(view: View) {
        val paddingY = (fontSize / 3).toInt()
        val paddingX = (fontSize / 2).toInt()
        val background = createRoundedBackground(
            this@TextLayerView,
            storylyLayer.style.color,
            (lineHeight / 3).toFloat()
        )

        view.setPadding(paddingX, paddingY, paddingX, paddingY)
        view.background = background
    }

    /**
     * Missing animation settings count as Box. Only a Box animation that is not a counter animates
     * the layer as one view; every other case hides the static text and rebuilds it piece by
     * piece.
     */
    override fun startAnimation() {
        if ((initSettings.animation?.animatedBy ?: AnimatedBy.Box) == AnimatedBy.Box &&
            initSettings.animation?.type != "counter"
        ) {
            playAnimation(this@TextLayerView, null)
        } else {
            textView.visibility = View.INVISIBLE
            // Posted to the main looper so layoutText runs after the current work, when the text
            // view's Layout, which it reads line starts, ends and ellipses from, is expected to be
            // in place.
            Handler(Looper.getMainLooper()).post {
                layoutText(this@TextLayerView)
            }
        }
    }

    /**
     * Must run before updateLayout. A style that is not a TextLayer makes it return at once and
     * leaves the layer unbound.
     */
    fun bindLayerItem(storylyLayerItem: StorylyLayerItem) {
        val tmpItem: TextLayer =
            storylyLayerItem.style as? TextLayer ?: return
        storylyLayer = tmpItem

        // Keeps the whole item as well as its TextLayer style.
        this@TextLayerView.storylyLayerItem = storylyLayerItem

        textView.text = storylyLayer.text
        rotation = storylyLayerItem.rotation.toFloat()

        // MomentsDefault groups resolve the typeface synchronously by font name through the
        // configured provider, fall back to Typeface.DEFAULT, and call onTextLoaded straight away;
        // other groups wait for loadFont's callback.
        if (item?.groupType == StoryGroupType.MomentsDefault) {
            textView.typeface = this.storylyLayer.fontName?.let {
                config.fonts.typefaceProvider.getTypeface(it)
            } ?: Typeface.DEFAULT
            onTextLoaded()
        } else {
            // A layer with no font counts as having no custom font, so the global font applies
            // when one is configured.
            val hasCustomFont = storylyLayer.font?.let { it.fontFamily != "Inter" } ?: false
            // The global font is used unless the layer sets a font other than Inter
            val itemFont = if (!hasCustomFont && config.styling.font != null) {
                LayerFont(customFont = config.styling.font)
            } else {
                this.storylyLayer.font
            } ?: LayerFont()

            textView.loadFont(itemFont) {
                onTextLoaded()
            }
        }
    }

    override fun clear() {
        // Counter pieces wrap an inner text view that runs its own animation, so that view is
        // stopped as well as the piece itself.
        animatableTextViews?.forEach { view ->
            if (initSettings.animation?.type == "counter") {
                (view as? CounterView)?.textView?.clearAnimation()
            }
            view.clearAnimation()
        }
        // Detaches the container and everything in it, and drops the list so no stale pieces stay
        // referenced.
        removeAllViews()
        animatableTextViews = null
    }

    override fun updateLayout(safeFrame: SafeFrame) {
        val parentWidth = safeFrame.width
        val parentHeight = safeFrame.height

        // Sizes are percentages of the safe frame height: with an 800 px frame, fontSize 5 gives
        // 40 px, lineHeight 6 gives 48 px, and the margin is 40 / 8 = 5 px. The font size is
        // floored and the line height truncated.
        fontSize =
            floor((parentHeight * (storylyLayer.fontSize.toFloat() / 100))).toFloat()

        lineHeight =
            (parentHeight * (storylyLayer.lineHeight.toFloat() / 100)).toInt()

        margin = (fontSize / 8).toInt()

        // Layer size rounds up, so a fractional 100.5 px becomes 101 px.
        layoutHeight =
            ceil(parentHeight * (initSettings.heightPercent / 100)).toInt()

        layoutWidth =
            ceil(parentWidth * (initSettings.widthPercent / 100)).toInt()

        // The layer itself gets the full percentage size; the container inside only wraps its
        // content and is placed by the two alignments.
        val containerParams = FrameLayout.LayoutParams(
            layoutWidth, layoutHeight
        )

        addView(
            container,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // E.g. textAlignment 1 with verticalAlignment 2 places the container at
                // CENTER_HORIZONTAL | BOTTOM of the layer.
                gravity = horizontalGravities[storylyLayer.textAlignment] or
                    verticalGravities[storylyLayer.verticalAlignment]
            }
        )
        // Anchoring the text bottom-right lets the retro top and left margins push it away from
        // the backgroundView, which is pinned top-left.
        container.addView(
            textView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM or Gravity.RIGHT
            }
        )

        // Hands the layer position and the safe frame origin to the shared positioning helper,
        // which fills containerParams before they are applied below.
        LayerView.applyPosition(
            containerParams,
            initSettings.position.x,
            initSettings.position.y,
            safeFrame.x,
            safeFrame.y
        )

        layoutParams = containerParams

        textView.setTextColor(storylyLayer.textStyle.color)
        // Pixel units tie the text size to the frame height rather than to the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        textView.setLineHeight(lineHeight)
        textView.textAlignment = textAlignments[storylyLayer.textAlignment]
        // Without font padding, the glyph box matches the configured line height, which layoutText
        // also uses as each piece's height.
        textView.includeFontPadding = false

        // Each decoration span covers the whole text, and UNDERLINE_AND_STRIKE_THROUGH passes both
        // checks and gets both spans. This replaces the plain text set in bindLayerItem.
        val spanString = SpannableString(storylyLayer.text).apply {
            val data = storylyLayer.text
            if (storylyLayer.textDecoration == TextDecoration.UNDERLINE ||
                storylyLayer.textDecoration == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH
            ) {
                setSpan(UnderlineSpan(), 0, data.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            if (storylyLayer.textDecoration == TextDecoration.STRIKE_THROUGH ||
                storylyLayer.textDecoration == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH
            ) {
                setSpan(StrikethroughSpan(), 0, data.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView.text = spanString

        // With no maxLines the view keeps its current limit; with one, overflow ends in an
        // ellipsis, which layoutText reproduces with three dots.
        storylyLayer.maxLines?.let {
            textView.maxLines = it
            textView.ellipsize = TextUtils.TruncateAt.END
        }

        // The retro block is created here only for Box animation; word, letter and counter layouts
        // get theirs when layoutText styles the line rows.
        applyStyle(
            textView,
            (initSettings.animation?.animatedBy ?: AnimatedBy.Box) == AnimatedBy.Box
        )
    }

    /**
     * Applies the layer's background type to either the static text view or the rebuilt line rows.
     * It reads fontSize, lineHeight, margin and the layout size, so updateLayout must run first.
     * Types other than the four listed leave the view unstyled.
     */
    fun applyStyle(view: View, shouldCreateBackground: Boolean) {
        when (storylyLayer.backgroundType) {
            TextBackgroundType.SHARP -> applySharpStyle(view)
            TextBackgroundType.SOFT -> applySoftStyle(view)
            TextBackgroundType.ROUND -> applyRoundStyle(view)
            TextBackgroundType.RETRO -> {
                // Retro pads evenly with a third of the font size and shifts the view right and
                // down by the margin, e.g. 5 px for a 40 px font, so the block behind shows as an
                // offset shadow. The view's parameters must be FrameLayout ones, as they are for
                // both views placed in container.
                val paddingY = (fontSize / 3).toInt()
                (view.layoutParams as FrameLayout.LayoutParams).apply {
                    leftMargin = margin
                    topMargin = margin
                }
                // Re-assigning the parameters requests a new layout so the changed margins take
                // effect.
                view.layoutParams = view.layoutParams as FrameLayout.LayoutParams
                view.setPadding(paddingY, paddingY, paddingY, paddingY)

                // The block takes the text colour and the view the style colour, so the shadow
                // matches the letters.
                backgroundView.setBackgroundColor(storylyLayer.textStyle.color)
                view.setBackgroundColor(storylyLayer.style.color)

                // Measures against the layer size as upper bounds so the block's size is known
                // before it is added; the parent check stops repeated calls from adding it twice.
                if (shouldCreateBackground && backgroundView.parent == null) {
                    view.measure(
                        View.MeasureSpec.makeMeasureSpec(layoutWidth, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(layoutHeight, View.MeasureSpec.AT_MOST)
                    )
                    container.addView(
                        backgroundView,
                        FrameLayout.LayoutParams(
                            textView.measuredWidth,
                            textView.measuredHeight
                        ).apply {
                            gravity = Gravity.TOP or Gravity.LEFT
                        }
                    )
                    // The block was added last and would otherwise draw over the text; bringing
                    // the view forward puts it back on top.
                    view.bringToFront()
                }
            }

            else -> {}
        }
    }

    companion object {
        /**
         * Rebuilds the static text as rows of separate views, one row per laid-out line, with one
         * view per line, word or character according to animatedBy; counter animations make each
         * piece a CounterView. Needs updateLayout and a laid-out text view.
         */
        private fun layoutText(j: TextLayerView) {
            val context = j.context
            val layerView = j.textView
            val initSettings = j.initSettings
            val fontSize = j.fontSize
            val lineHeight = j.lineHeight
            // A fresh list each run, so pieces from an earlier run are no longer tracked.
            j.animatableTextViews = mutableListOf()

            val item = initSettings.style as? TextLayer
            val animation = initSettings.animation
            // Box without a counter needs no pieces, and empty text yields none.
            val lines: List<List<String>> = if (animation?.type != "counter" &&
                animation?.animatedBy == AnimatedBy.Box
            ) {
                emptyList()
            } else if (layerView.text.isNullOrEmpty()) {
                emptyList()
            } else {
                val tmpLines = ArrayList<List<String>>()
                var result: List<List<String>> = tmpLines

                val linesSafeCount = layerView.lineCount
                if (linesSafeCount > 0) {
                    var index = 0
                    while (true) {
                        val nextIndex = index + 1
                        try {
                            val start = layerView.layout.getLineStart(index)
                            val end = layerView.layout.getLineEnd(index)
                            // Ellipsised lines are cut at the ellipsis start and given three dots,
                            // e.g. a line "Hello world" ellipsised at 6 becomes "Hello ...".
                            val lineText: CharSequence = normalizeText(
                                layerView.text.subSequence(start, end)
                            ).let {
                                if (layerView.layout.getEllipsisCount(index) > 0) {
                                    it.subSequence(0, layerView.layout.getEllipsisStart(index)).toString() + "..."
                                } else {
                                    it
                                }
                            }

                            // Box under a counter keeps each line whole; Word splits after every
                            // whitespace so spaces stay attached, e.g. "Hi there" gives "Hi " and
                            // "there"; Letter, or no animatedBy, splits into single characters.
                            when (animation?.animatedBy) {
                                AnimatedBy.Box -> {
                                    tmpLines.add(
                                        listOf(lineText.toString())
                                    )
                                }
                                AnimatedBy.Word -> {
                                    tmpLines.add(lineText.split("(?<=\\s)".toRegex()))
                                }
                                else -> {
                                    tmpLines.add(
                                        lineText.map { char -> char.toString() }
                                    )
                                }
                            }

                            if (nextIndex >= linesSafeCount) {
                                break
                            } else {
                                index = nextIndex
                            }
                        } catch (e: Exception) {
                            // Any failure reading the layout discards every line gathered so far,
                            // so no pieces are built at all rather than a partial text.
                            result = emptyList()
                            break
                        }
                    }
                }
                result
            }

            // Mirrors textAlignments: 1 centres, 2 aligns to the end, and any other value or a
            // missing style aligns to the start.
            val gravity = when (item?.textAlignment) {
                1 -> Gravity.CENTER
                2 -> Gravity.END
                else -> Gravity.START
            }

            val lineViewsParent = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(0, 0, 0, 0)
                for (words in lines) {
                    // Each row fills the width so its gravity can align the pieces inside it.
                    val lineLayoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val wordsView = LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        setGravity(gravity)

                        setPadding(0, 0, 0, 0)

                        for ((index, word) in words.withIndex()) {
                            val styledText = createStyledText(word, item)
                            // Counter pieces are CounterViews holding a column of candidate
                            // characters; other pieces are single-line text views.
                            val charView: View = if (initSettings.animation?.type == "counter") {
                                CounterView(context).apply {
                                    val letter = styledText.toString()
                                    val direction = initSettings.animation?.direction
                                    isNumber = TextUtils.isDigitsOnly(letter)
                                    // Digits roll through random numbers before stopping at the real one
                                    val rollLetters: List<String> = if (isNumber) {
                                        // Later pieces roll longer: piece 0 gets 8 random digits
                                        // and piece 2 gets 14, plus the real digit. Ascending puts
                                        // the real digit last, otherwise first, so the roll ends
                                        // on it in either direction.
                                        val count = index * 3 + 8
                                        ArrayList<String>(count).apply {
                                            for (i in 0 until count) {
                                                add((0..9).random(Random).toString())
                                            }
                                            if (direction == AnimationDirection.Ascending) {
                                                add(letter)
                                            } else {
                                                add(0, letter)
                                            }
                                        }
                                    } else {
                                        listOf(letter)
                                    }
                                    // Candidates are joined one per line, so the column's line
                                    // count equals the list size, which animateLetters uses for
                                    // its height.
                                    textView.text = createStyledText(TextUtils.join("\n", rollLetters), item)
                                }
                            } else {
                                AppCompatTextView(
                                    context
                                ).apply {
                                    text = styledText
                                    // Starts transparent; animateLetters later hands it to
                                    // playAnimation with its stagger delay.
                                    alpha = 0f
                                    maxLines = 1
                                }
                            }

                            // Styles whichever view carries text: the inner text view for
                            // counters, the piece itself otherwise. Copying typeface, size, line
                            // height and alignment from the static view keeps the pieces lined up
                            // with the text they replace.
                            val textView = if (initSettings.animation?.type == "counter") {
                                (charView as? CounterView)?.textView
                            } else {
                                charView as? AppCompatTextView
                            }
                            textView?.apply {
                                applyBaseTextStyle(this)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
                                }
                                // Falls back to white when the layer style is missing.
                                setTextColor(item?.textStyle?.color ?: Color.WHITE)
                                isClickable = false
                                typeface = layerView.typeface
                                setLineHeight(lineHeight)
                                includeFontPadding = false
                                textAlignment = layerView.textAlignment
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
                                setTextIsSelectable(false)

                                setBackgroundColor(Color.TRANSPARENT)
                                setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
                                setPadding(0, 0, 0, 0)
                            }

                            j.animatableTextViews?.add(charView)
                            // Each piece is exactly one static line tall, so rows keep the
                            // original line spacing.
                            addView(
                                charView,
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    layerView.lineHeight
                                )
                            )
                        }
                    }
                    addView(wordsView, lineLayoutParams)
                }
            }

            // Rows sit where the hidden static text is: same bottom-right anchor, the static
            // view's height, and at least its width.
            j.container.addView(
                lineViewsParent,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    j.textView.height
                ).apply {
                    this.gravity = Gravity.BOTTOM or Gravity.RIGHT
                }
            )

            lineViewsParent.minimumWidth = j.textView.width

            // Gives the rows the layer's background style; true lets the retro block be created
            // here if it is not already attached.
            j.applyStyle(lineViewsParent, true)
            // Letters start 50 ms apart, every other kind of piece 200 ms apart.
            val animationDelay: Long = if (j.initSettings.animation?.animatedBy == AnimatedBy.Letter) {
                50
            } else {
                200
            }

            // Posted so the rows are attached and laid out before any animation starts.
            lineViewsParent.post {
                animateLetters(j, animationDelay)
            }
        }

        /**
         * Starts every tracked piece. Non-counter pieces wait index × delay, with the index
         * counting across all lines, e.g. the fifth word starts 800 ms after the first.
         */
        private fun animateLetters(textLayer: TextLayerView, delay: Long) {
            textLayer.animatableTextViews?.forEachIndexed { index, view ->
                if (textLayer.initSettings.animation?.type == "counter") {
                    (view as? CounterView)?.apply {
                        val direction = textLayer.initSettings.animation?.direction

                        // Digits roll for 1500 ms; other characters only slide and fade in over
                        // 600 ms.
                        val duration: Long = if (this.isNumber) 1500 else 600
                        // Unbounded measuring gives the column its full line count, and height =
                        // lineHeight × lineCount, e.g. 9 lines of 40 px give 360 px.
                        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                        val height = textView.lineHeight * textView.lineCount
                        addView(
                            textView,
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                height
                            )
                        )

                        // Ascending slides from 40 to 40 − 360 = −320 px, ending on the last line,
                        // the real digit; otherwise it slides from −360 to 0, ending on the first
                        // line, also the real digit. A one-line non-digit column just slides in by
                        // one line height.
                        val initialY = if (direction == AnimationDirection.Ascending) {
                            textView.lineHeight.toFloat()
                        } else {
                            -height.toFloat()
                        }

                        val targetY = if (direction == AnimationDirection.Ascending) {
                            textView.lineHeight.toFloat() - height
                        } else {
                            0f
                        }

                        // Slide and fade run together; the fade lasts half as long and ends at the
                        // view's current alpha.
                        val animatorSet = AnimatorSet()
                        val animators = listOf(
                            CounterView.createAnimator(
                                textView,
                                View.TRANSLATION_Y.name,
                                listOf(
                                    initialY, // initial Y pos
                                    targetY // target Y pos
                                ),
                                duration,
                                DecelerateInterpolator()
                            ),
                            CounterView.createAnimator(
                                textView,
                                View.ALPHA.name,
                                listOf(
                                    0f, // initial alpha
                                    textView.alpha // target alpha
                                ),
                                duration / 2,
                                DecelerateInterpolator()
                            )
                        )

                        animatorSet.playTogether(animators)
                        animatorSet.start()
                    }
                } else {
                    textLayer.playAnimation(
                        view,
                        index * delay
                    )
                }
            }
        }
    }
}
