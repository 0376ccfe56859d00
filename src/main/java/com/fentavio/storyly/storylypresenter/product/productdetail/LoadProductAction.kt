/*
 * Starts a buy for the selected variant: selection is locked, and owner.onBuyNowClick gets the
 * variant, the current selection and both callbacks, which unlock it on the UI thread.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import android.view.View

internal class LoadProductAction(
    private val owner: ProductDetailView,
    private val view: ProductContentView
) : () -> Unit {

    override fun invoke() {
        val successCallback = SuccessCallback(view, owner)
        val resultCallback = ResultCallback(view, owner)
        // Stays locked until a callback re-enables it.
        owner.variantList.setSelectionState(false)
        // With no product the handler is not called, so selection and the button are enabled again.
        owner.selectedItem?.let {
            owner.onBuyNowClick(it, owner.productContent.selection, successCallback, resultCallback)
        } ?: run {
            owner.variantList.setSelectionState(true)
            owner.productContent.state = ViewState.Default
        }

        // A logoutPending left visible by an earlier result is hidden with an animated transition.
        if (owner.logoutPending.visibility == View.VISIBLE) {
            ProductDetailView.animateTransition(owner) {
                HideLoadingAction(owner).invoke()
            }
        }
    }
}
