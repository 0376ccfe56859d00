package com.fentavio.storyly.storylypresenter.cart.sheet

import android.view.View
import com.fentavio.storyly.storylypresenter.cart.list.CartListView
import shared.Cart
import shared.CartItem
import shared.CartResult

class LoadHandler(
    private val sheet: CartBottomSheet,
    private val view: CartListView
) : ((CartItem, Int, () -> Unit) -> Unit) {
    override fun invoke(
        startIndex: CartItem,
        size: Int,
        onComplete: () -> Unit
    ) {
        // Loading is set before the request, and each response callback resets it to Default.
        sheet.stateHolder.setState(SheetState.Loading)
        val onPresentationItemsResponse: (Cart?) -> Unit = { data: Cart? ->
            view.post {
                val dataItems = data?.values()
                // An empty cart falls back to the default sheet action
                if (data != null && dataItems?.isEmpty() == true) {
                    sheet.performAction(SheetAction.Default)
                }
                sheet.stateHolder.setState(SheetState.Default)
                onComplete()
                // A null cart still reaches setData but skips the default action and adapter
                // setup.
                sheet.stateHolder.setData(data)
                data?.values()
                    ?.let { items -> sheet.runWhenVisible { sheet.adapterOf().setup(items) } }
            }
        }
        val onCountResponse: (CartResult) -> Unit = { data: CartResult ->
            view.post {
                sheet.stateHolder.setState(SheetState.Default)
                onComplete()
                sheet.scrollView.fullScroll(View.FOCUS_UP)
                sheet.titleView.text = data.values()
                if (sheet.contentView.visibility != View.VISIBLE) {
                    sheet.runWhenVisible { sheet.contentView.visibility = View.VISIBLE }
                }
            }
        }
        // With no bounds, no callback runs, so the state stays Loading and onComplete never fires.
        sheet.bounds?.invoke(startIndex, size, onPresentationItemsResponse, onCountResponse)
    }
}
