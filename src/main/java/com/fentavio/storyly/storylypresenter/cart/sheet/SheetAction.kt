package com.fentavio.storyly.storylypresenter.cart.sheet

/** How the cart sheet closes: WithGoToCheckout goes on to the app's checkout once it is hidden. */
internal enum class SheetAction { Default, WithGoToCheckout }
