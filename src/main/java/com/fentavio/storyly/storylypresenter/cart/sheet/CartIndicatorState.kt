package com.fentavio.storyly.storylypresenter.cart.sheet

import android.widget.TextView

/** The cart indicator's state: Default (its arrow, clickable) or Loading (its spinner, not clickable). */
internal enum class CartIndicatorState {
    Default,
    Loading
}

/** TextView's horizontal scrolling as a property, as the cart views set it. */
internal var TextView.isHorizontallyScrolling: Boolean
    get() = isHorizontallyScrollable
    set(value) = setHorizontallyScrolling(value)
