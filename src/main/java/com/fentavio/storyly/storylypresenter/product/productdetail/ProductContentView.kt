package com.fentavio.storyly.storylypresenter.product.productdetail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import common.ProductEntity
import common.UiOptions
import o.ProductItem
import o.roundedBackground

/**
 * The product detail's buy bar (ProductDetailView puts it at the sheet's foot): the product's price,
 * the quantity to add ([selection], 1 or more, changed with - and +) and the layer's button, which
 * turns to Loading and calls [onBuyNowClick] until the detail sets [state] back.
 */
@SuppressLint("ViewConstructor")
internal class ProductContentView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
    private val config: UiOptions,
    private val layer: ProductEntity,
) : LinearLayout(context, attrs, defStyle) {
    var onBuyNowClick: () -> Unit = {}
    var product: ProductItem? = null
    var selection = 1
        private set
    var state = ViewState.Default
        set(value) {
            field = value
            buyButton.isEnabled = value == ViewState.Default
            buyButton.text = if (value == ViewState.Default) layer.buttonText ?: "Add to Cart" else "…"
        }

    private val priceView = AppCompatTextView(context).apply { setTextColor(Color.parseColor("#212121")) }
    private val quantityView = AppCompatTextView(context).apply { gravity = Gravity.CENTER; setTextColor(Color.parseColor("#212121")) }
    private val minusButton = stepButton("-") { setSelection(selection - 1) }
    private val plusButton = stepButton("+") { setSelection(selection + 1) }
    val buyButton = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setOnClickListener {
            state = ViewState.Loading
            onBuyNowClick()
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.WHITE)
    }

    private fun stepButton(label: String, onClick: () -> Unit) = AppCompatTextView(context).apply {
        text = label
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#212121"))
        setOnClickListener { onClick() }
    }

    private fun setSelection(quantity: Int) {
        selection = maxOf(quantity, 1)
        quantityView.text = selection.toString()
    }

    /** Lays the bar out for [product]: price, quantity and button. */
    fun updateLayout() {
        removeAllViews()
        val margin = (resources.displayMetrics.density * 12).toInt()
        addView(priceView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = margin })
        addView(minusButton, LayoutParams(margin * 3, LayoutParams.WRAP_CONTENT))
        addView(quantityView, LayoutParams(margin * 3, LayoutParams.WRAP_CONTENT))
        addView(plusButton, LayoutParams(margin * 3, LayoutParams.WRAP_CONTENT))
        addView(buyButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply { setMargins(margin, margin, margin, margin) })
        buyButton.background = buyButton.roundedBackground(layer.buttonColor?.toInt() ?: Color.parseColor("#6A1B9A"), margin.toFloat())
        buyButton.setPadding(margin, 0, margin, 0)
        setSelection(selection)
        state = state
        updateProduct(product)
    }

    /** Shows [item]'s price (its sales price where it has one), as the options write prices. */
    fun updateProduct(item: ProductItem?) {
        product = item
        val price = item?.salesPrice ?: item?.price
        priceView.text = config.priceStyle.formatter?.format(price, item?.currency) ?: price?.let { "%.2f %s".format(it, item?.currency) }
    }
}
