/*
 * Handles the result of a buy by posting to view's queue, so the updates run on the UI thread.
 * There, selection is unlocked, the scroll view jumps to the top, the content state resets and
 * nameView shows result.message.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import android.view.View

import common.ProductActionResult

internal class ResultCallback(
    private val view: ProductContentView,
    private val owner: ProductDetailView
) : (ProductActionResult) -> Unit {
    override fun invoke(result: ProductActionResult) {
        postResult(result)
    }

    private fun postResult(result: ProductActionResult) {
        view.post {
            applyResult(owner, result)
        }
    }

    private companion object {
        private fun applyResult(owner: ProductDetailView, result: ProductActionResult) {
            owner.variantList.setSelectionState(true)
            owner.scrollView.fullScroll(View.FOCUS_UP)
            owner.productContent.state = ViewState.Default
            owner.nameView.text = result.message

            // Animates only when logoutPending is hidden, so repeated results don't run the
            // transition again.
            if (owner.logoutPending.visibility != View.VISIBLE) {
                ProductDetailView.animateTransition(owner) {
                    owner.logoutPending.visibility = View.VISIBLE
                }
            }
        }
    }
}
