/*
 * Handles a successful buy and ignores its argument: it posts to view's queue, then unlocks
 * selection, resets the content state and reports LoadResult.WithSuccess to owner.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

internal class SuccessCallback(
    private val view: ProductContentView,
    private val owner: ProductDetailView
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        postSuccess()
    }

    private fun postSuccess() {
        view.post {
            applySuccess(owner)
        }
    }

    private companion object {
        private fun applySuccess(owner: ProductDetailView) {
            owner.variantList.setSelectionState(true)
            owner.productContent.state = ViewState.Default
            owner.setLoadResult(LoadResult.WithSuccess)
        }
    }
}
