/*
 * Data-binding adapters that turn layout attribute values into view state: images, visibility,
 * listeners, animations, fonts, colors, spacing and GIF media. The binding framework calls each
 * adapter whenever a bound expression changes. Because of that, most adapters overwrite or reset
 * what an earlier call left on the view rather than add to it. Some keep state on the view through
 * tags, such as the attach listener under R.id.attach_listener and the seen-once marker under
 * SurveyR.id.apx_view_tag, so a later call can find what an earlier one installed. Many wrap their
 * work in try/catch and fall back to a default, or only log, instead of failing the bind.
 */
package common

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import o.PerformanceTrackable as PerformanceDescriptionView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.ui.CustomSwipeToRefresh
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.core.service.graphql.api.type.UserType
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.bumptech.glide.Glide
import com.facebook.drawee.drawable.ScalingUtils as GifScaling
import com.facebook.drawee.generic.RoundingParams
import com.facebook.shimmer.ShimmerFrameLayout
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.views.GPHGridCallback
import com.giphy.sdk.ui.views.GifView
import com.giphy.sdk.ui.views.GiphyGridView
import com.ixtelin.androidsdk.plugins.survey.R as SurveyR
import o.AppUtils as ViewUtils

/**
 * Maps a rank change to one of three icons: INC gets the up icon, DEC the down icon, and null or
 * any other value falls through to the no-change icon.
 */
@BindingAdapter("rank")
    fun setRankImage(view: ImageView, change: RankChange?) {
        when (change) {
            RankChange.INC -> view.setImageResource(R.drawable.ic_rank_up)
            RankChange.DEC -> view.setImageResource(R.drawable.ic_rank_down)
            else -> view.setImageResource(R.drawable.ic_rank_no_change)
        }
    }

    /**
     * With requireAll false either attribute may be omitted. A missing shouldComponentBeVisible
     * arrives as null, which is handled like false, so the callback then fires on every attach and
     * detach.
     */
    @BindingAdapter(
        requireAll = false,
        value = ["onViewAttachedToWindowListener", "shouldComponentBeVisible"]
    )
    fun setAttachStateListener(
        view: View,
        onAttached: ((Boolean) -> Unit)?,
        shouldComponentBeVisible: Boolean?
    ) {
        val listener: View.OnAttachStateChangeListener =
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // With visibility gating on, attach and detach are reported only while the
                    // view is VISIBLE. If visibility changes between the two events, the true and
                    // false reports need not come in pairs.
                    if (shouldComponentBeVisible == true) {
                        if (v.visibility == View.VISIBLE) {
                            if (onAttached != null) {
                                onAttached(true)
                            }
                        }
                    } else if (onAttached != null) {
                        onAttached(true)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    if (shouldComponentBeVisible == true) {
                        if (v.visibility == View.VISIBLE) {
                            if (onAttached != null) {
                                onAttached(false)
                            }
                        }
                    } else if (onAttached != null) {
                        onAttached(false)
                    }
                }
            }

        // Each bind builds a new listener, so the previous one is kept in a tag and removed first.
        // Without this, listeners would stack and the callback would fire once per past bind.
        val oldListener = view.getTag(R.id.attach_listener)
        if (oldListener is View.OnAttachStateChangeListener) {
            view.removeOnAttachStateChangeListener(oldListener)
        }
        view.addOnAttachStateChangeListener(listener)
        view.setTag(R.id.attach_listener, listener)
    }

    /**
     * Sets verification status shown as text
     * @param view : TextView whose text to be set
     * @param status : String to be displayed in verification status
     * */
    @BindingAdapter("setVerificationStatus") fun setVerificationStatus(view: TextView,
                                                                                  status: String) {
        // Only the exact value INREVIEW is reworded with a space; every other status is shown
        // unchanged.
        view.text = if (status == "INREVIEW") "IN REVIEW" else status
    }

    /**
     * A null action still installs a listener, which makes the view clickable; the click then does
     * nothing because invokeAction skips null.
     */
    @BindingAdapter("onClick") fun setOnClick(view: View, id: (() -> Unit)?) {
        view.setOnClickListener {
            invokeAction(id)
        }
    }

    @BindingAdapter("performanceDescription")
    fun setPerformanceDescription(view: View, s: String?) {
        // Only views of the aliased PerformanceDescriptionView type are touched. Automator builds
        // put the label in contentDescription, other builds pass it to
        // setPerformanceDescriptionLabel, and a null label changes nothing in either case.
        if (view is PerformanceDescriptionView) {
            if (BuildConfig.isAutomatorBuild) {
                s?.let { view.contentDescription = s }
            } else {
                s?.let { (view as PerformanceDescriptionView).setPerformanceDescriptionLabel(s) }
            }
        }
    }

    @BindingAdapter("android:visibility")
    fun setVisibility(view: View, b: Boolean?) {
        // Boolean values bound to android:visibility land here. Only true shows the view; both
        // false and null collapse it to GONE.
        view.visibility = if (b == true) View.VISIBLE else View.GONE
    }

    @BindingAdapter("invisibility")
    fun setInvisibility(view: View, b: Boolean?) {
        // Same mapping as above, except that false and null give INVISIBLE, so the hidden view
        // keeps its layout space.
        view.visibility = if (b == true) View.VISIBLE else View.INVISIBLE
    }

    @BindingAdapter(requireAll = false, value = ["eventTag", "eventTagListener"])
    fun setEventTag(view: View, tag: String?, listener: EventTagListener?) {
        // A null tag registers nothing. The view's plain tag is filled only when empty, so an
        // existing tag wins and is the value onEventTag receives.
        if (tag != null) {
            // This runs on layout passes until the view is first seen visible. The apx_view_tag
            // marker is set before the callback, so onEventTag fires at most once per view.
            view.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {

                        if (view.visibility == View.VISIBLE) {
                            if (view.tag == null) {
                                view.tag = tag
                            }

                            if (view.getTag(SurveyR.id.apx_view_tag) == null) {
                                listener?.let { callback ->
                                    view.setTag(SurveyR.id.apx_view_tag, tag)
                                    callback.onEventTag((view.tag as String))
                                }
                            }
                            // Removal happens on the first layout pass where the view is visible,
                            // whether or not a callback ran. While the view stays hidden, the
                            // listener keeps running on every layout pass.
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
        }
    }

    @BindingAdapter("onFocusChange")
    fun setOnFocusChange(
        editText: EditText,
        listener: View.OnFocusChangeListener
    ) {
        editText.onFocusChangeListener = listener
    }

    @BindingAdapter("chatMessageViewTouchListener")
    fun setChatMessageViewTouchListener(view: View?, listener: IMessageViewTouchListener?) {
        // The gesture detector is created once per bind and kept by this touch listener, so
        // double-tap timing carries across events.
        view?.setOnTouchListener(object : View.OnTouchListener {
            private val gestureDetector =
                GestureDetector(view.context, ChatGestureListener(view, listener))

            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // Pressed state follows ACTION_DOWN only; any later event, MOVE included, clears
                // it. Returning true consumes every event, so the detector sees the whole gesture,
                // and the view's own onTouchEvent, along with any click listener, never runs.
                v?.isPressed = event.action == MotionEvent.ACTION_DOWN
                gestureDetector.onTouchEvent(event)
                return true
            }
        })
    }

    @BindingAdapter("srcResource")
    fun setSrcResource(view: ImageView?, i: Int) {
        try {
            // Ids of zero or below are skipped, as is a view whose context
            // ImageUtils.isContextValid rejects.
            if (view != null && ImageUtils.isContextValid(view.context) && i > 0) {
                Glide.with(view.context).load(i).into(view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @BindingAdapter("drawable")
    fun setDrawable(imageView: ImageView, i: Int) {
        try {
            imageView.setImageResource(i)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @BindingAdapter(
        requireAll = false,
        value = ["animFile", "isToBeCleared", "animListener", "animStartOffset"]
    )
    /**
     * isToBeCleared takes priority: when true, the running animation is cleared and nothing new
     * starts. Otherwise the anim resource is loaded, given its optional start offset and started,
     * and animListener hears only the end. An omitted animFile arrives as 0, fails to load and is
     * only logged.
     */
    fun setAnimFile(
        view: View?, @AnimRes animFile: Int,
        isToBeCleared: Boolean,
        animListener: AnimationEndListener?,
        animStartOffset: Long?
    ) {
        if (view != null) {
            if (isToBeCleared) view.clearAnimation()
            else try {
                val animation = AnimationUtils.loadAnimation(view.context, animFile)
                animStartOffset?.run { animation.startOffset = this }
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationEnd(finished: Animation) {
                        animListener?.onAnimationEnd()
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
                view.startAnimation(animation)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both attributes must be bound. The tick is shown and loaded only when a user type is present
     * and ViewUtils.isEmptyText rejects the URL; the type's actual value is never inspected.
     */
    @BindingAdapter(
        requireAll = true, value = ["showOfficialTickByUserType",
        "officialTick"]
    ) fun setOfficialTick(imageView: ImageView, type: UserType?, s: String?) {
        try {
            if (type != null && !ViewUtils.isEmptyText(s)) {
                imageView.visibility = View.VISIBLE
                ImageUtils.loadImage(s, imageView)
            } else imageView.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @BindingAdapter("backgroundResource")
    fun setBackgroundResource(view: View, i: Int) {
        try {
            // Setting an AnimationDrawable as background does not run it, so frame animations are
            // started here. If setting the resource throws, the background is cleared with 0.
            view.setBackgroundResource(i)
            view.background.run {
                if (this is AnimationDrawable) {
                    this.start()
                }
            }
        } catch (e: Exception) {
            view.setBackgroundResource(0)
        }
    }

    @BindingAdapter("shimmerEffectVisibility")
    fun setShimmerEffectVisibility(shimmerFrameLayout: ShimmerFrameLayout, b: Boolean) {
        // Only starts or stops the shimmer; the layout's visibility is left to other bindings.
        if (b) {
            shimmerFrameLayout.startShimmer()
        } else {
            shimmerFrameLayout.stopShimmer()
        }
    }

    @BindingAdapter(
        requireAll = true, value = ["showOfficialTickByUserType",
        "officialTickForCelebrity", "officialTickSize"]
    ) fun setOfficialTickForCelebrity(
        textView: TextView?,
        type: UserType?,
        s: String?,
        f: Float?
    ) {
        if (textView != null) {
            try {
                // Any earlier Glide request on this view is cleared first, so a load from a
                // previous bind cannot set its drawable after this one.
                Glide.with(textView.context).clear(textView)
                if (type != null && !ViewUtils.isEmptyText(s)) {
                    // The size is truncated toward zero, so 14.7 requests 14, and a null size
                    // passes 0. On success the drawable goes in the right-hand compound slot; a
                    // failed load, or a missing type or URL, clears all four slots.
                    ImageUtils.loadDrawable(textView.context, s, f?.toInt() ?: 0, object : ImageUtils.DrawableLoadCallback {
                        override fun onDrawableLoadSuccess(o: Any?) {
                            setDrawable(o as Drawable?)
                        }

                        private fun setDrawable(drawable: Drawable?) {
                            textView.setCompoundDrawablesWithIntrinsicBounds(
                                null, null, drawable,
                                null
                            )
                        }

                        override fun onDrawableLoadFailed() {
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        }
                    })
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @BindingAdapter("calculated_height") fun setCalculatedHeight(view: View,
                                                                            height: Int) {
        // Values of -1 or below are ignored, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) cannot be
        // set here. Values of 0 and up are written as pixels, and reassigning layoutParams
        // triggers the relayout.
        if (height > -1) {
            val layoutParams = view.layoutParams
            layoutParams.height = height
            view.layoutParams = layoutParams
        }
    }

    @BindingAdapter("refreshing")
    fun setRefreshing(layout: SwipeRefreshLayout?, b: Boolean) {
        layout?.run { isRefreshing = b }
    }

    @BindingAdapter("onRefresh")
    fun setOnRefresh(refresh: CustomSwipeToRefresh?, id: (() -> Unit)?) {
        refresh?.run { setOnRefreshListener { invokeAction(id) } }
    }

    @BindingAdapter("spacingItemDecoration")
    fun setSpacingItemDecoration(
        recyclerView: RecyclerView,
        spacing: ((Int, Int?) -> ItemSpacing)?
    ) {
        // A RecyclerView that already has any decoration, from this adapter or elsewhere, is left
        // alone. Rebinding therefore never stacks spacing.
        if (recyclerView.itemDecorationCount > 0) return
        spacing?.run {
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The spacing function gets the adapter position and the item count, which is
                    // null when no adapter is attached. Its ItemSpacing is copied straight into
                    // outRect, and a NO_POSITION (-1) value for an item being removed is passed
                    // through as is.
                    val position =
                        (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
                    val size = parent.adapter?.itemCount
                    val offset = spacing(position, size)
                    outRect.set(offset.left, offset.top, offset.right, offset.bottom)
                }
            })
        }
    }

    @BindingAdapter(requireAll = true, value = ["tag", "tagId"])
    fun setTagWithId(view: View, tag: Any?, @IdRes tagId: Int?) {
        // Both values must be non-null; if either is null, nothing is written and any value
        // already under that id stays.
        tag?.takeIf { tagId != null }?.run { view.setTag(tagId!!, this) }
    }

    @BindingAdapter(
        requireAll = false, value = ["colorFrom", "colorTo", "animationDuration",
        "isAnimationNeeded", "animationListener", "isHighLight", "hightlightDrawableRes"]
    ) fun setBackgroundColorAnimation(
        view: View,
        @ColorInt colorFrom: Int,
        @ColorInt colorTo: Int,
        animationDuration: Long,
        isAnimationNeeded: Boolean,
        animationListener: Animator.AnimatorListener?,
        isHighLight: Boolean,
        @DrawableRes hightlightDrawableRes: Int?
    ) {
        try {
            // With animation, the backgroundColor int property is tweened through ArgbEvaluator so
            // each channel blends separately; red to blue, for example, passes through purple
            // instead of unrelated colors. Without animation, a highlight drawable wins when it is
            // requested and given; otherwise colorTo is applied at once.
            if (isAnimationNeeded) {
                val colorAnimation = ObjectAnimator.ofInt(view, "backgroundColor",
                    colorFrom, colorTo)
                colorAnimation.duration = animationDuration
                colorAnimation.setEvaluator(ArgbEvaluator())
                animationListener?.let { listener ->
                    colorAnimation.addListener(listener)
                }
                colorAnimation.start()
            } else {
                if (isHighLight && hightlightDrawableRes != null) {
                    view.setBackgroundResource(hightlightDrawableRes)
                } else {
                    view.setBackgroundColor(colorTo)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @BindingAdapter("bgTintColor")
    fun setBgTintColor(view: View, @ColorRes i: Int) {
        try {
            // Tints the existing background, so a view without one is left unchanged. A color id
            // that fails to resolve falls back to white.
            view.background?.setTint(view.resources.getColor(i))
        } catch (e: Exception) {
            view.background?.setTint(Color.WHITE)
        }
    }

    @BindingAdapter("textColorResource")
    fun setTextColorResource(view: TextView, @ColorRes i: Int) {
        try {
            // A color id that cannot be resolved falls back to black.
            view.setTextColor(view.resources.getColor(i))
        } catch (e: Exception) {
            view.setTextColor(Color.BLACK)
        }
    }

    @BindingAdapter("textFontResource")
    fun setTextFontResource(view: TextView, @FontRes i: Int) {
        try {
            // If the requested font cannot be loaded, d11_font_normal__400 is used instead.
            view.typeface = ResourcesCompat.getFont(view.context, i)
        } catch (e: Exception) {
            view.typeface = ResourcesCompat.getFont(view.context, R.font.d11_font_normal__400)
        }
    }

    @BindingAdapter("snapBehaviour")
    fun setSnapBehaviour(recyclerView: RecyclerView, i: Int) {
        try {
            // 1 selects pager-like snapping; any other value attaches no snap helper
            val snapHelper = if (i == 1)
                PagerSnapHelper()
            else
                null
            // A new helper is made on every bind. attachToRecyclerView throws if the RecyclerView
            // already has a fling listener, and the catch below only logs that.
            snapHelper?.run {
                this.attachToRecyclerView(recyclerView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @BindingAdapter("calculated_width") fun setCalculatedWidth(view: View,
                                                                          width: Int) {
        // Unlike the height adapter there is no lower bound, so -1 and -2 pass through as
        // MATCH_PARENT and WRAP_CONTENT.
        val layoutParams = view.layoutParams
        layoutParams.width = width
        view.layoutParams = layoutParams
    }

    @BindingAdapter("giphyCallback")
    fun setGiphyCallback(view: GiphyGridView?, callback: GPHGridCallback?) {
        if(view != null) {
            // A null callback is assigned too, which drops any earlier one.
            view.callback = callback
        }
    }

    @BindingAdapter(
        requireAll = false,
        value = ["gifMedia", "mediaScaleType", "gifMediaListener"]
    )
    fun setGifMedia(
        view: GifView?,
        gifMedia: String?,
        mediaScaleType: GifScaling.ScaleType?,
        listener: IGifMediaListener?
    ) {
            // The view is recycled first so the previous GIF does not linger. A tinted shape is
            // the placeholder until the load-success ping-back removes it, and corners are rounded
            // to 8dp. A null media id becomes an empty string for both the view and the listener,
            // which gets the id together with any error.
            if (view != null) {
                try {
                    val drawable = ContextCompat.getDrawable(view.context, R.drawable.rounder_corner_edge_top)
                    drawable?.setTint(
                        ContextCompat.getColor(view.context, R.color.noWalletBG)
                        )
                    view.recycle()
                    view.setBackgroundVisible(false)
                    view.hierarchy.setPlaceholderImage(drawable)
                    view.hierarchy.roundingParams =
                        RoundingParams.fromCornersRadius(
                            ViewUtils.dpToPx(
                                view.context,
                                8f
                            ).toFloat()
                        )
                    val rendition = RenditionType.downsizedSmall
                    view.setMediaWithId(gifMedia ?: "", rendition, drawable) { _, e ->
                        listener?.onMediaResponse(gifMedia ?: "", e)
                    }
                    view.setOnPingbackGifLoadSuccess {
                        view.hierarchy.setPlaceholderImage(null)
                    }
                    mediaScaleType?.let {
                        view.setScaleType(it)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    @BindingAdapter("gifPlay")
    fun setGifPlay(view: GifView?, shouldPlay: Boolean) {
        if (view != null) {
            // True plays and false pauses; a null view is ignored.
            if (shouldPlay) {
                view.play()
            } else {
                view.pause()
            }
        }
    }

    @BindingAdapter("drawableLeft")
    fun setDrawableLeft(view: TextView?, @DrawableRes integer: Int?) {
        if (view != null) {
            // A null resource clears every compound drawable, not only the left one.
            if (integer != null) {
                view.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        view.context,
                        integer
                    ), null, null, null
                )
            } else view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    @BindingAdapter(
        requireAll = true,
        value = ["imagePath", "placeholderRes"]
    ) fun setImagePath(
        view: ImageView?, s: String?, @DrawableRes i: Int
    ) {
        // A null path skips loading entirely and leaves the current image; the placeholder applies
        // only once a load is attempted.
        try {
            if (view != null && ImageUtils.isContextValid(view.context)) {
                if (s != null) {
                    ImageUtils.loadImage(view.context, s, view, i)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @BindingAdapter("LocaleText")
    fun setLocaleText(textView: TextView, localeString: String?) {
        // A null string leaves the current text untouched; otherwise LocaleUtils resolves it
        // against the view's context.
        localeString?.apply {
            textView.text = LocaleUtils
                .getLocalizedText(textView.context, this)
        }
    }

    @BindingAdapter("specialPlayerListInChatCard")
    fun setSpecialPlayerListInChatCard(view: LinearLayout,
                                       list: LinkedHashMap<Int, PreviewPlayerInfo>?) {
        // The container is emptied on every bind so rows never accumulate, and null entries are
        // skipped. shouldShowSubtitle is set to false on the item object itself before binding.
        // Inflating against the container without attaching gives the root
        // LinearLayout.LayoutParams, which lets the margin cast hold; the 8 is in pixels.
        view.removeAllViews()
        list?.values?.forEach { item ->
            item?.let {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(view.context),
                    R.layout.selection_criteria_item_layout, view, false)
                it.shouldShowSubtitle = false
                binding.setVariable(BR.specialPlayerInfo, it)
                binding.root.apply {
                    (layoutParams as LinearLayout.LayoutParams).marginStart = 8
                    view.addView(binding.root)
                }
            }
        }
    }

    /**
     * Shared null-safe call for the click and refresh adapters.
     */
    private fun invokeAction(id: (() -> Unit)?) {
        id?.invoke()
    }
