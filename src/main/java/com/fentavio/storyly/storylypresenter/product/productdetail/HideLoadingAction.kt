/*
 * Hides logoutPending entirely; GONE also gives up its layout space.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import android.view.View

internal class HideLoadingAction(private val owner: ProductDetailView) : () -> Unit {
    override fun invoke() {
        owner.logoutPending.visibility = View.GONE
    }
}
