/*
 * Passes a cart item and a count to the list view's onUpdateCart, with the cart indicator showing
 * loading meanwhile. A cart response rebinds the indicator and rebuilds the list, while a result
 * response shows its message in the title and reveals the action row. Both callbacks reset the
 * indicator and call onComplete before touching content.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import android.view.View
import com.fentavio.storyly.storylypresenter.cart.list.CartListView
import common.Cart
import common.ProductActionResult as CartResult
import shared.CartItem

internal class LoadHandler(
    private val sheet: CartBottomSheet,
    private val view: CartListView
) : ((CartItem, Int, () -> Unit) -> Unit) {
    override fun invoke(
        startIndex: CartItem,
        size: Int,
        onComplete: () -> Unit
    ) {
        sheet.cartIndicator.state = CartIndicatorState.Loading
        val onPresentationItemsResponse: (Cart?) -> Unit = { data: Cart? ->
            view.post {
                val dataItems = data?.items
                // An empty cart falls back to the default sheet action
                if (data != null && dataItems?.isEmpty() == true) {
                    sheet.dismiss(SheetAction.Default)
                }
                sheet.cartIndicator.state = CartIndicatorState.Default
                onComplete()
                sheet.cartIndicator.bindCart(data)
                // A null cart still reaches bindCart, but the list is rebuilt only when items is
                // non-null.
                data?.items
                    ?.let { items -> sheet.transitionTo { sheet.cartList.setup(items) } }
            }
        }
        val onCountResponse: (CartResult) -> Unit = { data: CartResult ->
            view.post {
                sheet.cartIndicator.state = CartIndicatorState.Default
                onComplete()
                sheet.scrollView.fullScroll(View.FOCUS_UP)
                sheet.titleText.text = data.message
                // The check stops transitionTo from running again once the row is already visible.
                if (sheet.actionRow.visibility != View.VISIBLE) {
                    sheet.transitionTo { sheet.actionRow.visibility = View.VISIBLE }
                }
            }
        }
        // With no onUpdateCart on the sheet, no callback runs, so the state stays Loading and onComplete never fires.
        view.onUpdateCart(startIndex, size, onPresentationItemsResponse, onCountResponse)
    }
}
