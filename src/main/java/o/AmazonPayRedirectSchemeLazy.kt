/*
 * Supplies LimitedDimension's default scheme as a lazy initializer for a String property.
 */
package o

object AmazonPayRedirectSchemeLazy : () -> String {
    override fun invoke(): String = LimitedDimension.defaultScheme()
}
