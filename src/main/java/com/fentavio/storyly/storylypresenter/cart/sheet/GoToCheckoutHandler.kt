/*
 * Callable that dismisses the cart sheet with the go-to-checkout sheet action.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

internal class GoToCheckoutHandler(private val sheet: CartBottomSheet) : (() -> Unit) {
    override fun invoke() {
        sheet.dismiss(SheetAction.WithGoToCheckout)
    }
}
