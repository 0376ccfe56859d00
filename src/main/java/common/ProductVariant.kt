package common

/**
 * A variant of a stories product, told apart by its id (the product detail's ItemComparator).
 */
class ProductVariant(@JvmField val id: String)
