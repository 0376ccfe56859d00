/*
 * Builds a bottom-sheet product detail panel for a list of product items that share variants, and
 * switches the shown item when the user picks a variant. At construction, variant groups are
 * derived from all items, the view tree is assembled with sizes taken as fractions of the screen
 * bounds, and the sheet is opened expanded. Variant picks arrive through applyVariant, which
 * narrows the items to one holding the new variant and as many of the current item's variants as
 * possible, then refreshes images, variant rows, product content and title. Closing sets a load
 * result, hides the sheet and fades the overlay; once hidden, the view removes itself from its
 * parent and calls either onBuyNowSuccess or resume depending on that result.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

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
import com.fentavio.storyly.storylypresenter.product.imagelist.ImageListView
import com.fentavio.storyly.storylypresenter.product.variant.VariantListView
import com.fentavio.storyly.storylypresenter.product.variant.VariantView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.ProductActionResult as BuyNowFailure
import common.Cart as BuyNowResult
import common.LocalizationManager
import common.ProductDetailBinding
import common.ProductEntity as ProductDetailLayer
import o.ProductItem
import common.R
import common.ScreenMetrics
import common.UiOptions as ViewOptions
import common.ViewStyle
import o.ProductVariant as Variant
import o.cornerBackground
import o.roundedBackground

/**
 * The first entry of items is the item shown at start. resume runs when the sheet ends hidden
 * without a successful load result.
 */
internal class ProductDetailView(
    context: Context,
    val items: List<ProductItem>,
    val config: ViewOptions,
    val resume: () -> Unit,
    val layer: ProductDetailLayer,
    val localizationManager: LocalizationManager
) : FrameLayout(context) {

    /**
     * Read only when the sheet reaches the hidden state, where it picks which callback runs. It
     * starts as Default, so a plain close leads to resume.
     */
    private var loadResult = LoadResult.Default
    /**
     * Variants of all items, deduplicated and grouped by name, one inner list per group. The
     * initial single empty group is replaced in init before layoutViews reads it.
     */
    private var variantGroups: List<List<Variant>> = listOf(emptyList())
    internal var onBuyNowSuccess: () -> Unit = {}
    /**
     * The default is a no-op, so buy-now does nothing until a caller assigns this.
     */
    internal var onBuyNowClick: (ProductItem, Int, (BuyNowResult) -> Unit, (BuyNowFailure) -> Unit) -> Unit = { _, _, _, _ -> }
    internal var onProductSelected: (ProductItem) -> Unit = {}

    /**
     * Inflated without a parent. Its header is attached to this frame in layoutViews, and its
     * container backs the bottom sheet.
     */
    private var binding = ProductDetailBinding.inflate(LayoutInflater.from(context))

    /**
     * Set to the first item in init and replaced by applyVariant. It is null when items is empty,
     * and then the variant, description and title sections are not added.
     */
    internal var selectedItem: ProductItem? = null

    private val topColumn by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }

    /**
     * The content view's buy action is built from both this panel and the content view itself.
     */
    internal val productContent by lazy {
        ProductContentView(context, null, 0, config, layer).apply {
            this.onBuyNowClick = LoadProductAction(this@ProductDetailView, this)
        }
    }

    private val title by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.START
            setTextColor(Color.parseColor("#212121"))
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }

    private val divider by lazy {
        FrameLayout(context).apply {
            setBackgroundColor(Color.parseColor("#EEEEEE"))
        }
    }

    private val logoImage by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.st_round_error)
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    internal val scrollView by lazy {
        NestedScrollView(context)
    }

    internal val nameView by lazy {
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

    private val imageList by lazy {
        ImageListView(context, null, 0)
    }

    internal val variantList by lazy {
        VariantListView(context, config, ProductDetailUpdateAction(this))
    }

    private val endAlignedRow: LinearLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL

            gravity = Gravity.END
        }
    }

    private val bottomColumn: LinearLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }

    private val closeButton: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.st_dismiss)
            // The close button goes through closeFrom, the same path as a tap on binding.content:
            // Default result, hidden sheet, faded overlay.
            setOnClickListener { closeFrom(this@ProductDetailView) }
        }
    }

    /**
     * Null until setupBottomSheet stores it. Before that, setLoadResult only starts the fade.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * 15.5% of screen height, set in layoutViews; for example, a 2000 px tall screen gives 310. It
     * is both productContent's fixed height and the amount taken off the peek height, so
     * layoutViews must run before setupBottomSheet.
     */
    private var logoutPendingHeight: Int = 0

    internal val logoutPending: LinearLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL

            gravity = Gravity.CENTER_VERTICAL

            visibility = View.GONE
        }
    }

    private val description by lazy {
        AppCompatTextView(context).apply {
            setSingleLine(true)
            setTextColor(Color.parseColor("#616161"))
            text = localizationManager.getString(R.string.st_product_sheet_desc)
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }

    /**
     * Kept so onDetachedFromWindow can stop the fade. Each setLoadResult call stores a new
     * animator here.
     */
    private var animator: ObjectAnimator? = null

    /**
     * updateVariantGroups fills selectedItem and variantGroups, which layoutViews reads.
     * layoutViews sets logoutPendingHeight, which setupBottomSheet needs.
     */
    init {
        updateVariantGroups()
        layoutViews()
        setupBottomSheet()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are removed first, so end() does not notify them after the view has left the
        // window.
        animator?.removeAllListeners()
        animator?.end()
        animator?.cancel()
        binding.overlay.clearAnimation()
    }

    private fun layoutViews() {
        // Every size is a fraction of the screen bounds. On a 1080 px wide screen,
        // containerNormalMargin is 35 (35.64 truncated) and lineMargin is 36 (36.18 truncated).
        val containerHighMargin = (ScreenMetrics.screenBounds().height() * 0.05).toInt()
        val containerNormalMargin = (ScreenMetrics.screenBounds().width() * 0.033).toInt()
        val lineMargin = (ScreenMetrics.screenBounds().width() * 0.0335).toInt()

        logoutPendingHeight = (ScreenMetrics.screenBounds().height() * 0.155).toInt()
        val changePlanButtonRadius = (ScreenMetrics.screenBounds().width() * 0.033).toFloat()
        val logoutPendingMargin = (ScreenMetrics.screenBounds().width() * 0.033).toInt()
        val logoutPendingStroke = (ScreenMetrics.screenBounds().width() * 0.0027).toInt()
        val logoutPendingRadius = (ScreenMetrics.screenBounds().width() * 0.044).toFloat()
        val logoutPendingIcon = (ScreenMetrics.screenBounds().width() * 0.055).toInt()

        binding.container.background = cornerBackground(
            Color.WHITE,
            changePlanButtonRadius,
            changePlanButtonRadius,
            0f,
            0f
        )

        logoutPending.background = roundedBackground(
            Color.parseColor("#E0E0E0"),
            logoutPendingRadius,
            Color.parseColor("#E0E0E0"),
            logoutPendingStroke
        )

        // productContent shows the first item before any variant row exists.
        productContent.product = items.firstOrNull()
        productContent.updateLayout()

        // In these layout params, -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
        addView(binding.header, ViewGroup.LayoutParams(-1, -1))
        binding.container.addView(topColumn, FrameLayout.LayoutParams(-1, -2))
        binding.overlay.addView(productContent, ViewGroup.LayoutParams(-1, logoutPendingHeight))
        topColumn.addView(endAlignedRow, FrameLayout.LayoutParams(-1, -2))

        // The close button is a square of 6.6% of the screen width, for example 71 px on a 1080 px
        // wide screen.
        endAlignedRow.addView(closeButton, FrameLayout.LayoutParams((ScreenMetrics.screenBounds().width() * 0.066).toInt(), (ScreenMetrics.screenBounds().width() * 0.066).toInt()).apply {
            marginEnd = (ScreenMetrics.screenBounds().width() * 0.033).toInt()
            topMargin = containerNormalMargin
            leftMargin = lineMargin
            rightMargin = lineMargin
        })

        endAlignedRow.addView(divider, FrameLayout.LayoutParams(-1, 1).apply {
            gravity = Gravity.END
            topMargin = (ScreenMetrics.screenBounds().width() * 0.033).toInt()
        })

        topColumn.addView(scrollView, ViewGroup.LayoutParams(-1, -2))
        scrollView.addView(bottomColumn, ViewGroup.LayoutParams(-1, -2))

        bottomColumn.addView(logoutPending, FrameLayout.LayoutParams(-1, -2).apply {
            topMargin = logoutPendingMargin
            leftMargin = lineMargin
            rightMargin = lineMargin
        })

        logoutPending.addView(logoImage, FrameLayout.LayoutParams(logoutPendingIcon, logoutPendingIcon).apply {
            marginStart = (ScreenMetrics.screenBounds().width() * 0.05).toInt()
        })

        logoutPending.addView(nameView, FrameLayout.LayoutParams(-2, -2).apply {
            marginStart = (ScreenMetrics.screenBounds().width() * 0.027).toInt()
            marginEnd = (ScreenMetrics.screenBounds().width() * 0.027).toInt()
            topMargin = (ScreenMetrics.screenBounds().width() * 0.061).toInt()
            bottomMargin = (ScreenMetrics.screenBounds().width() * 0.061).toInt()
        })

        bottomColumn.addView(imageList, LinearLayout.LayoutParams(-1, (ScreenMetrics.screenBounds().width() * 0.435).toInt()).apply {
            topMargin = (ScreenMetrics.screenBounds().width() * 0.045).toInt()
            bottomMargin = (ScreenMetrics.screenBounds().width() * 0.045).toInt()
        })

        // The divider and variant list are attached only when the selected item has variants. The
        // rows below are still built for every group either way.
        if (!selectedItem?.variants.isNullOrEmpty()) {
            val itemDivider = View(bottomColumn.context).apply {
                setBackgroundColor(Color.parseColor("#EEEEEE"))
            }
            bottomColumn.addView(itemDivider, ViewGroup.LayoutParams(-1, 1))
            bottomColumn.addView(variantList, LinearLayout.LayoutParams(-1, -2).apply {
                gravity = Gravity.CENTER
            })
        }

        // The description label and the title are added together, and only when the selected
        // item's title is not blank.
        if (!selectedItem?.title.isNullOrBlank()) {
            bottomColumn.addView(description, FrameLayout.LayoutParams(-2, -2).apply {
                marginStart = lineMargin
                marginEnd = lineMargin
                topMargin = containerNormalMargin * 2
            })
            bottomColumn.addView(title, FrameLayout.LayoutParams(-1, -2).apply {
                marginStart = lineMargin
                marginEnd = lineMargin
                topMargin = containerNormalMargin
            })
        }

        // A bottom spacer of 5% of screen height, for example 100 px on a 2000 px tall screen.
        val bottomSpace = View(bottomColumn.context)
        bottomColumn.addView(bottomSpace, ViewGroup.LayoutParams(-1, containerHighMargin))

        imageList.setup(selectedItem?.imageUrls.orEmpty())

        // The base size is truncated before scaling: 1080 × 0.048 = 51.84 gives 51, and 51 × 0.85
        // gives 43.35 px.
        description.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((ScreenMetrics.screenBounds().width() * 0.048).toInt() * 0.85).toFloat())
        description.typeface = config.fontSettings().typeface()
        title.typeface = config.fontSettings().typeface()
        title.text = selectedItem?.title
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((ScreenMetrics.screenBounds().width() * 0.048).toInt() * 0.85).toFloat())
        nameView.typeface = config.fontSettings().typeface()
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (ScreenMetrics.screenBounds().width() * 0.038).toInt().toFloat())

        // Availability flags on the later groups are set before the rows are built, so the copies
        // made below carry them.
        setSelectedVariants(selectedItem?.variants.orEmpty())

        // One variant row per group, preselected with the matching variant of the selected item
        val selectedVariants = selectedItem?.variants.orEmpty()
        variantGroups.forEach { group ->
            val selectedVariant = selectedVariants.firstOrNull { it.name == group.firstOrNull()?.name }
            val variantCopies = group.map { it.copy() }
            // A quarter of the image list height. On 1080 px: 469 × 0.25 = 117.25. That gives
            // verticalMargin 46, a row height of 146, and a bottom margin of 46 − 11.725,
            // truncated to 34.
            val componentHeight = (ScreenMetrics.screenBounds().width() * 0.435).toInt() * 0.25
            val variantView = VariantView(variantList.context, null, 0, variantList.config)
            val variantDivider = View(variantList.context).apply {
                setBackgroundColor(Color.parseColor("#EEEEEE"))
            }
            variantList.variantViews.add(variantView)
            variantView.componentHeight = componentHeight.toInt()
            variantView.onVariantSelection = variantList.onVariantSelection
            val verticalMargin = (componentHeight * 0.4).toInt()
            variantList.addView(variantView, LinearLayout.LayoutParams(-1, (componentHeight * 1.25).toInt()).apply {
                bottomMargin = (verticalMargin - componentHeight * 0.1f).toInt()
                topMargin = verticalMargin
            })
            variantList.addView(variantDivider, ViewGroup.LayoutParams(-1, 1))
            variantView.setup(variantCopies)
            variantView.setSelectedItem(selectedVariant)
        }

        // A tap on the content layer closes the panel with the Default result, so resume runs
        // after the sheet hides.
        binding.content.setOnClickListener { setLoadResult(LoadResult.Default) }
    }

    private fun updateVariantGroups() {
        selectedItem = items.firstOrNull()
        // distinct drops equal variants repeated across items, and groupBy keeps names in
        // first-seen order. For example, items [Red,S] and [Red,M] give [Red,S,M], then the groups
        // [[Red],[S,M]].
        variantGroups = items.flatMap { it.variants }.distinct().groupBy { it.name }.values.toList()
    }

    // Marks each variant of a later group by whether some item has it together with the selections of the earlier groups
    private fun setSelectedVariants(selectedVariants: List<Variant>) {
        // Group 0 is never touched and keeps its flags. For groups [[Red,Blue],[S,M]], selection
        // [Red,S] and items [Red,S] and [Blue,M]: at index 1 the earlier selection is [Red], only
        // [Red,S] matches, so S is marked true and M false.
        variantGroups.forEachIndexed { index, groupVariants ->
            if (index > 0) {
                val currentSelection = selectedVariants.filter { selected -> variantGroups.slice(0 until index).flatten().contains(selected) }
                // When currentSelection is empty, all() is true for every item, so each variant in
                // the group that any item has gets marked.
                val selectedItems = items.filter { item -> currentSelection.all { it in item.variants } }
                groupVariants.forEach { groupVariant ->
                    groupVariant.selected = selectedItems.any { it.variants.contains(groupVariant) }
                }
            }
        }
    }

    internal fun setLoadResult(newState: LoadResult) {
        loadResult = newState
        // Hiding the sheet fires the state callback from setupBottomSheet, which detaches this
        // view and runs the follow-up callback.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        // The overlay fades from fully opaque to transparent over 300 ms.
        animator = ObjectAnimator.ofFloat(binding.overlay, "alpha", 1f, 0f)
        animator?.duration = 300L
        animator?.start()
    }

    private fun setupBottomSheet() {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.container)

        // Peek height is 90% of screen height minus the productContent height: on a 2000 px tall
        // screen, 1800 − 310 = 1490.
        bottomSheetBehavior.setPeekHeight(((ScreenMetrics.screenBounds().height() * 0.9).toInt()) - logoutPendingHeight)
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the hidden state leads anywhere. Dragging or settling in any other state
                // leaves the panel attached.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                    (parent as? ViewGroup)?.removeView(this@ProductDetailView)
                    // Exactly one of the two callbacks runs each time the sheet reaches hidden
                    // with this view set up.
                    if (loadResult == LoadResult.WithSuccess) {
                        onBuyNowSuccess.invoke()
                    } else {
                        resume()
                    }
                }
            }

            // Slide progress is ignored; only state changes matter.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        this.bottomSheetBehavior = bottomSheetBehavior
    }

    /**
     * A null selection leaves everything unchanged.
     */
    fun applyVariant(selected: Variant?) {
        selected?.let { newVariant ->
            val variantOrder = selectedItem?.variants?.map { it.copy() }?.toMutableList()
            // The current item's variants are ordered by SelectedVariantComparator built from the
            // new variant. That order decides which old variants narrow the candidates first.
            variantOrder?.sortWith(SelectedVariantComparator(newVariant))
            // Candidates start as every item that contains the newly picked variant.
            var remainingItems: List<ProductItem> = items.filter { it.variants.contains(newVariant) }.toMutableList()
            variantOrder?.forEach { variant ->
                val filtered = remainingItems.filter { it.variants.contains(variant) }
                // A variant that would leave no candidates is skipped rather than emptying the
                // list. For items [Red,S] and [Blue,M] with [Red,S] shown, picking Blue starts
                // with [Blue,M], and both the Red and S filters are skipped.
                if (filtered.isNotEmpty()) {
                    remainingItems = filtered.toMutableList()
                }
            }
            // If no item contains the new variant, the result is null. Images are then cleared,
            // and the rows and title get no selection.
            val newSelectedItem = remainingItems.firstOrNull()
            selectedItem = newSelectedItem
            setSelectedVariants(newSelectedItem?.variants.orEmpty())
            imageList.setup(newSelectedItem?.imageUrls.orEmpty())

            // Refresh each variant row with the options of its group and the new item's variant
            val selectedVariants = selectedItem?.variants.orEmpty()
            variantGroups.forEach { group ->
                val variantCopies = group.map { it.copy() }
                val variantOptions = variantCopies.toCollection(ArrayList())
                // Rows are matched to groups by variant name. A group with no matching row is left
                // alone.
                val variantView = variantList.variantViews.firstOrNull { it.item().name == variantCopies.firstOrNull()?.name }
                val selectedVariant = selectedVariants.firstOrNull { it.name == variantView?.item()?.name }
                variantView?.setSelectedItem(selectedVariant)
                variantView?.setup(variantOptions)
            }

            // Product content and title follow the newly chosen item, which may be null.
            productContent.updateProduct(selectedItem)
            title.text = selectedItem?.title
        }
    }

    companion object {
        /**
         * Starts a 600 ms AutoTransition rooted at binding.content and limited to
         * binding.container, then runs action. action must change the views synchronously, since
         * the transition captures state around that call before endTransitions runs on the
         * container.
         */
        fun animateTransition(target: ProductDetailView, action: () -> Unit) {
            target.run {
                val transition = AutoTransition()
                    .addTarget(binding.container)
                transition.setInterpolator(FastOutSlowInInterpolator())
                transition.setDuration(600L)
                TransitionManager.beginDelayedTransition(binding.content, transition)
                action()
                TransitionManager.endTransitions(binding.container)
            }
        }

        /**
         * Follows the same close path as the close button: Default result, hidden sheet, then
         * resume once the sheet reports hidden.
         */
        fun closeFrom(target: ProductDetailView) {
            target.run { setLoadResult(LoadResult.Default) }
        }
    }
}
