package com.fentavio.storyly.storylypresenter.cart.list

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import common.Cart
import common.ProductActionResult
import common.UiOptions
import shared.CartItem

/**
 * The cart sheet's lines (CartBottomSheet): a product's title, its quantity with - and + and the
 * line's total. A step hands the line and its new quantity (0 takes it out) to [onQuantityChange]
 * (the sheet's LoadHandler, which asks [onUpdateCart]), and the steps wait until it completes.
 */
@SuppressLint("ViewConstructor")
internal class CartListView(context: Context, attrs: AttributeSet?, defStyle: Int, private val config: UiOptions) :
    LinearLayout(context, attrs, defStyle) {
    var onUpdateCart: (CartItem?, Int, (Cart) -> Unit, (ProductActionResult) -> Unit) -> Unit = { _, _, _, _ -> }
    var onQuantityChange: (CartItem, Int, () -> Unit) -> Unit = { _, _, _ -> }

    init {
        orientation = VERTICAL
    }

    fun setup(items: List<CartItem>) {
        removeAllViews()
        val margin = (resources.displayMetrics.density * 12).toInt()
        items.forEach { line ->
            val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
            fun text(value: String?, weight: Float = 0f, onClick: (() -> Unit)? = null) = AppCompatTextView(context).also {
                it.text = value
                it.setTextColor(Color.parseColor("#212121"))
                it.typeface = config.fontSettings().typeface()
                it.gravity = Gravity.CENTER
                onClick?.let { click -> it.setOnClickListener { click() } }
                row.addView(it, LayoutParams(if (weight > 0) 0 else LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight).apply { setMargins(margin, margin, 0, margin) })
            }
            text(line.item.title, 1f).gravity = Gravity.START
            val steps = listOf(text("-") { step(row, line, line.quantity() - 1) }, text(line.quantity().toString()), text("+") { step(row, line, line.quantity() + 1) })
            steps.forEach { it.minWidth = margin * 2 }
            text(config.priceStyle.formatter?.format(line.totalPrice, line.item.currency) ?: "%.2f %s".format(line.totalPrice, line.item.currency))
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    private fun step(row: LinearLayout, line: CartItem, quantity: Int) {
        row.isEnabled = false
        for (i in 0 until row.childCount) row.getChildAt(i).isEnabled = false
        onQuantityChange(line, maxOf(quantity, 0)) {
            for (i in 0 until row.childCount) row.getChildAt(i).isEnabled = true
        }
    }
}
