package common

/** Why the app could not add a product to its cart (the product detail shows [message]). */
class ProductActionResult(val message: String?)
