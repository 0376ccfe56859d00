// Stand-in for the stories SDK's story screen (the SDK is not served, and its core is not in this project).
package com.fentavio.storyly.storylypresenter

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.fentavio.storyly.StorylyView
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.storylypresenter.cart.sheet.CartBottomSheet
import com.fentavio.storyly.storylypresenter.cart.sheet.GoToCheckoutHandler
import com.fentavio.storyly.storylypresenter.product.productdetail.ProductDetailView
import com.fentavio.storyly.storylypresenter.share.StoryShareType
import com.fentavio.storyly.storylypresenter.storylylayer.CommentInputLayer
import com.fentavio.storyly.storylypresenter.storylylayer.LayerView
import com.fentavio.storyly.storylypresenter.storylylayer.TextLayerView
import com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList.ProductView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.ActivitySorter
import common.Cart
import common.CartItem
import common.CommentLayer
import common.LayerColor
import common.LayerConfig
import common.LocalizationManager
import common.ProductEntity
import common.StorylyLayerItem
import common.TextLayer
import common.UiOptions
import core.SafeFrame
import o.ProductItem
import o.ProductVariant
import o.StoryGroupItem
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONObject

/**
 * The stand-in StorylyView's story dialog as the presenter its callbacks call (StoryPresenter). It shows the
 * opened group's stories one at a time with their text layers, moves to the next or previous story,
 * closes the dialog after the last, and its share button opens the share sheet (ShareSheetLauncher):
 * a story with a link ("share_url") lets it be copied or shared, its events go to the view's
 * listener. A product layer shows its product's card (storylyProductList.ProductView); a tap opens the
 * product detail (ProductDetailView), whose button adds the product to the screen's cart and then shows
 * the cart sheet (CartBottomSheet), where lines change and checkout tells the listener. A comment layer
 * (CommentInputLayer) opens its input sheet; a sent comment goes to the listener (CommentSent, with
 * the comment as the view's reaction). It plays no media and has no option sheet or hint: those members fail.
 */
internal class StoryScreen(
    context: Context,
    private val view: StorylyView,
    private val group: StorylyView.Group,
    private val dialog: Dialog,
) : StoryPresenter(context) {
    private var index = 0
    private val storyGroupItem = StoryGroupItem(group.json.optString("id"), group.title, false, false)
    private val layerConfig = LayerConfig(LayerConfig.Fonts { null }, LayerConfig.Styling(null))
    private val stories = group.json.optJSONArray("stories")
    val layers = FrameLayout(context)
    val cart = StoryCart()
    var productDetail: ProductDetailView? = null
    var cartSheet: CartBottomSheet? = null
    val shareButton = TextView(context).apply {
        text = "Share"
        setTextColor(Color.WHITE)
        setOnClickListener { ShareSheetLauncher(this@StoryScreen, context).invoke() }
    }

    init {
        // The comment layer's sheet goes into the layers' parent, which must be a RelativeLayout.
        addView(RelativeLayout(context).apply { addView(layers, RelativeLayout.LayoutParams(-1, -1)) })
        addView(shareButton, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    private inner class Item(val json: JSONObject) : StoryItem {
        override var currentSeconds = 0L
        override var totalSeconds = 0L
        override val sharing: Set<StoryShareType>
            get() = if (json.has("share_url")) setOf(StoryShareType.CopyLink, StoryShareType.ShareLink) else emptySet()
        override val storyType: String = json.optString("type", "image")
    }

    private object OpenedGroup : StoryGroup

    /** Shows the story at [at] of the group with its text layers (storylylayer.TextLayerView), each at its place. */
    fun showStory(at: Int) {
        index = at
        // The layers of the story shown before close what they opened (the comment sheet) and leave.
        for (i in 0 until layers.childCount) (layers.getChildAt(i) as? LayerView)?.run { onHide(); clear() }
        layers.removeAllViews()
        val layerList = stories.optJSONObject(at).optJSONArray("layers")
        val metrics = resources.displayMetrics
        val frame = SafeFrame(Pair(metrics.widthPixels.toFloat(), metrics.heightPixels.toFloat()), Pair(0f, 0f))
        for (i in 0 until (layerList?.length() ?: 0)) {
            val layer = layerList!!.optJSONObject(i)
            when (layer.optString("type")) {
                "product" -> showProduct(layer, frame)
                "comment" -> showComment(layer, frame)
            }
            if (layer.optString("type") != "text") continue
            val style = TextLayer(layer.optString("text"), TEXT_SIZE, LINE_HEIGHT, LayerColor(Color.WHITE), LayerColor(Color.TRANSPARENT))
            val position = StorylyLayerItem.Position((layer.optDouble("x") * frame.width).toFloat(), (layer.optDouble("y") * frame.height).toFloat())
            val textLayer = TextLayerView(context, layerConfig, storyGroupItem)
            textLayer.bindLayerItem(StorylyLayerItem(style, position, 100f - position.x * 100f / frame.width, LINE_HEIGHT * 3))
            textLayer.updateLayout(frame)
            layers.addView(textLayer)
            textLayer.startAnimation()
        }
    }

    /** The product layer's card: a tap opens the detail of its product and the products of its group (the variants). */
    private fun showProduct(layer: JSONObject, frame: SafeFrame) {
        val products = (0 until layer.optJSONArray("products").length()).map { product(layer.optJSONArray("products").optJSONObject(it)) }
        val style = ProductStyle(layer.optString("button_text", "Add to Cart"))
        val width = (layer.optDouble("w", 40.0) / 100 * frame.width).toInt()
        val card = ProductView(context, null, 0, uiOptions)
        card.bind(width, ProductCard(products.first()), style)
        card.setOnClickListener { openProduct(products.filter { it.productGroupId == products.first().productGroupId }, style) }
        layers.addView(card, LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            LayerView.applyPosition(this, (layer.optDouble("x") * frame.width).toFloat(), (layer.optDouble("y") * frame.height).toFloat(), frame.x, frame.y)
        })
    }

    private fun product(json: JSONObject): ProductItem {
        val variants = json.optJSONArray("variants")
        val images = json.optJSONArray("imageUrls")
        return ProductItem(
            json.optString("id"), json.optString("groupId"), json.optString("title"), json.optString("url"), json.optString("description"),
            json.optDouble("price").toFloat(), if (json.has("salesPrice")) json.optDouble("salesPrice").toFloat() else null, json.optString("currency"),
            (0 until (images?.length() ?: 0)).map { images!!.optString(it) },
            (0 until (variants?.length() ?: 0)).map { ProductVariant(variants!!.optJSONObject(it).optString("name"), variants.optJSONObject(it).optString("value")) },
        )
    }

    /** Opens the product detail of [products]; its button puts the chosen product in the cart, then the cart sheet opens. */
    fun openProduct(products: List<ProductItem>, style: ProductEntity) {
        val detail = ProductDetailView(context, products, uiOptions, { productDetail = null }, style, LocalizationManager(context))
        detail.onBuyNowClick = { product, quantity, onAdded, _ ->
            cart.add(product, quantity)
            eventCallback(AnalyticsEvent.ProductUpdated)
            onAdded(cart)
        }
        detail.onBuyNowSuccess = { productDetail = null; openCart() }
        productDetail = detail
        showSheet(detail)
    }

    /** Opens the cart sheet: its lines change through the cart; checkout closes it and tells the listener. */
    fun openCart() {
        val sheet = CartBottomSheet(context, uiOptions, cart, CheckoutTexts, { cartSheet = null })
        sheet.onUpdateCart = { line, quantity, onUpdated, _ ->
            line?.let { cart.set(it.item, quantity) }
            eventCallback(AnalyticsEvent.ProductUpdated)
            onUpdated(cart)
        }
        val goToCheckout = GoToCheckoutHandler(sheet)
        // Shown, the sheet's checkout closes it first; once it is hidden (out of its parent), checkout goes on.
        sheet.onGoToCheckout = {
            if (sheet.parent != null) goToCheckout() else {
                cartSheet = null
                view.storylyListener?.onStoryEvent(view, StorylyView.Event.CheckoutButtonClicked)
            }
        }
        cartSheet = sheet
        showSheet(sheet)
    }

    private fun showSheet(sheet: ViewGroup) {
        addView(sheet, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        sheet.post { BottomSheetBehavior.from(sheet.requireViewById<FrameLayout>(com.app.dream11Pro.R.id.st_sheet)).state = BottomSheetBehavior.STATE_EXPANDED }
    }

    /** The comment layer: its sheet sends the typed comment to the listener, as the view's reaction. */
    private fun showComment(layer: JSONObject, frame: SafeFrame) {
        val position = StorylyLayerItem.Position((layer.optDouble("x") * frame.width).toFloat(), (layer.optDouble("y") * frame.height).toFloat())
        val comment = CommentInputLayer(context, uiOptions)
        comment.storylyLayer = CommentLayer(layer.optString("title"), layer.optString("placeholder"))
        comment.storylyLayerItem = StorylyLayerItem(comment.storylyLayer, position, layer.optDouble("w", 70.0).toFloat(), layer.optDouble("h", 15.0).toFloat())
        comment.onUserInteractionStarted = { shareButton.visibility = INVISIBLE }
        comment.onUserInteractionEnded = { shareButton.visibility = VISIBLE }
        comment.onExtractBackgroundBitmap = {
            if (width == 0 || height == 0) null else Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { layers.draw(Canvas(it)) }
        }
        comment.onUserReaction = { event, _, reaction, _, onSent ->
            view.reaction = reaction?.value
            eventCallback(event)
            view.reaction = null
            onSent?.invoke(reaction != null)
        }
        layers.addView(comment)
        comment.updateLayout(frame)
    }

    /** The cart of the story's products: each product with its quantity (0 takes it out), the totals at sales prices. */
    class StoryCart : Cart {
        private val lines = linkedMapOf<ProductItem, Int>()
        override val price get() = lines.entries.sumOf { (it.key.salesPrice ?: it.key.price).toDouble() * it.value }.toFloat()
        override val oldPrice get() = lines.entries.sumOf { it.key.price.toDouble() * it.value }.toFloat().takeIf { it != price }
        override val currency get() = lines.keys.firstOrNull()?.currency
        override val items get() = lines.map { Line(it.key, it.value) }

        fun add(product: ProductItem, quantity: Int) = set(product, (lines[product] ?: 0) + quantity)

        fun set(product: ProductItem, quantity: Int) {
            if (quantity > 0) lines[product] = quantity else lines.remove(product)
        }
    }

    /** A line of the cart: its product, how many, its total; its product writes its id, title, price and quantity into an event's payload. */
    class Line(override val item: ProductItem, private val count: Int) : shared.CartItem {
        override val totalPrice get() = (item.salesPrice ?: item.price) * count

        override fun quantity() = count

        override fun product() = object : shared.CartProduct {
            override fun writeTo(builder: o.setGlyphChecker, title: String?, options: shared.PresenterOptions?, quantity: Int) {
                builder.put("productId", JsonPrimitive(item.productId))
                builder.put("title", JsonPrimitive(item.title))
                builder.put("price", JsonPrimitive(item.salesPrice ?: item.price))
                builder.put("currency", JsonPrimitive(item.currency))
                builder.put("quantity", JsonPrimitive(quantity))
            }
        }
    }

    /** The card of a product: its title, its price and its first image. */
    private inner class ProductCard(private val product: ProductItem) : ActivitySorter {
        override fun title() = product.title
        override fun subtitle(config: UiOptions) = config.priceStyle.formatter?.format(product.salesPrice ?: product.price, product.currency)
        override fun secondTitle(config: UiOptions) = config.priceStyle.formatter?.format(product.price, product.currency)
        override fun imageUrls() = product.imageUrls
        override fun hasOriginalPrice() = product.salesPrice != null && product.salesPrice < product.price
    }

    private class ProductStyle(override val buttonText: String?) : ProductEntity {
        override val backgroundColor: Long? = 0xFFFFFFFF
        override val borderColor: Long? = 0xFFE0E0E0
        override val textColor: Long? = 0xFF212121
        override val originalPriceColor: Long? = 0xFF757575
        override val buttonColor: Long? = 0xFF6A1B9A
        override val isTitleVisible: Boolean? = true
        override val isSubtitleVisible: Boolean? = true
        override val isOriginalPriceVisible: Boolean? = true
    }

    /** The cart sheet's checkout button and its price label. */
    private object CheckoutTexts : CartItem {
        override val title = "Checkout"
        override val price = "Total"
    }

    /** The fonts of the app (the system's) and prices written with two decimals and their currency. */
    private val uiOptions = object : UiOptions {
        override fun fontSettings() = object : UiOptions.FontSettings {
            override fun typeface(): Typeface? = Typeface.DEFAULT
        }
        override val fontStyle = object : UiOptions.FontStyle {
            override val typeface: Typeface? = Typeface.DEFAULT
        }
        override val priceStyle = object : UiOptions.PriceStyle {
            override val formatter: UiOptions.PriceFormatter? = UiOptions.PriceFormatter { price, currency -> price?.let { "%.2f %s".format(it, currency) } }
        }
    }

    private fun notInStandIn(): Nothing =
        throw UnsupportedOperationException("the stand-in story screen plays no media and has no sheets but the share sheet")

    override val loadingView: LoadingView get() = notInStandIn()

    override fun onNextClick(isSystemClose: Boolean) = if (index + 1 < stories.length()) showStory(index + 1) else dismissStory()

    override fun onPreviousClick() = showStory(maxOf(index - 1, 0))

    override fun onItemCompleted() = onNextClick(false)

    override fun onItemSessionTimeUpdated(currentSessionTimeSeconds: Long?) = notInStandIn()

    override fun onSeek(seekTime: Long) = notInStandIn()

    override fun onControlsVisibilityToggle() {
        shareButton.visibility = if (shareButton.visibility == VISIBLE) INVISIBLE else VISIBLE
    }

    override fun onOverlayVisibilityChange(isVisible: Boolean) {
        shareButton.visibility = if (isVisible) VISIBLE else INVISIBLE
    }

    override fun onSwipeDownCancel() {
        translationY = 0f
    }

    override fun onSwipeDownMoveCallback(): (Float) -> Unit = { translationY = it }

    override fun onSwipeDownCompleteCallback(): (Boolean) -> Unit = { if (it) dismissStory() }

    override fun onSwipeUp(swipeUpData: Pair<AppCompatImageView, ActionClickHandler>) = notInStandIn()

    override fun shareStory(storyShareType: StoryShareType) {
        val link = stories.optJSONObject(index).optString("share_url")
        when (storyShareType) {
            StoryShareType.CopyLink -> (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("story", link))
            StoryShareType.ShareLink -> context.startActivity(
                Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            StoryShareType.ShareScreenshot -> notInStandIn()
        }
    }

    override fun dismissStory() = dialog.dismiss()

    override fun currentStoryItem(): StoryItem = Item(stories.optJSONObject(index))

    override fun currentStoryGroup(): StoryGroup = OpenedGroup

    override val storylyTracker = Tracker { event, _, _ -> eventCallback(event) }

    override fun showFallbackAction() = notInStandIn()

    override fun optionsSheetHolder(): OptionsSheetHolder = notInStandIn()

    override fun storyPresenterHint(): Hint = notInStandIn()

    override fun storylyEvents(): Events = notInStandIn()

    override val storylyContext = object : StorylyContext {
        override fun storylyTheme() = com.google.android.material.R.style.Theme_Design_BottomSheetDialog
    }

    override val eventCallback: (AnalyticsEvent) -> Unit = { view.storylyListener?.onStoryEvent(view, it) }

    private companion object {
        /** The text size and line height of a text layer, in percent of the story's height. */
        const val TEXT_SIZE = 3f
        const val LINE_HEIGHT = 4f
    }
}
