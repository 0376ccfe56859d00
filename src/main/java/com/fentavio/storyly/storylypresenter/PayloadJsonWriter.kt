/*
 * Writes the cart item's product into a new setGlyphChecker, using the presenter's settings title
 * and options plus the item quantity, then passes the result of its Instrument() to the given
 * setFinalPosition.
 */
package com.fentavio.storyly.storylypresenter

import o.setFinalPosition
import o.setGlyphChecker
import shared.CartItem

internal class PayloadJsonWriter(
    private val index: CartItem?,
    private val presenter: StorylyPresenter
) : (setFinalPosition) -> Unit {
    override fun invoke(p1: setFinalPosition) {
        val lock = setGlyphChecker()
        // With no cart item nothing is written, but the value is still built and passed on.
        if (index != null) {
            index.product()?.writeTo(
                lock,
                presenter.settings.title(),
                presenter.settings.options(),
                index.quantity()
            )
        }

        p1.InstrumentAction(lock.Instrument())
    }
}
