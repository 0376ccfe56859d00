package com.fentavio.storyly.storylypresenter.product.productdetail

import android.view.View

internal class LoadProductAction(
    private val owner: ProductDetailView,
    private val view: ProductContentView
) : () -> Unit {

    override fun invoke() {
        val successCallback = SuccessCallback(view, owner)
        val resultCallback = ResultCallback(view, owner)
        // Selection stays disabled until a success or result callback re-enables it.
        owner.options().setSelectionState(false)
        // With no product the handler is not called, so selection stays disabled.
        owner.product?.let {
            owner.getOnBuyNowClick()(it, owner.view().selection, successCallback, resultCallback)
        }

        if (owner.getDivider().visibility == View.VISIBLE) {
            owner.variantListOf {
                HideLoadingAction(owner).invoke()
            }
        }
    }
}
