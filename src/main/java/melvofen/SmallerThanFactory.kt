/*
 * Returns a new SmallerThan each time the factory is invoked.
 */
package melvofen

object SmallerThanFactory : () -> SmallerThan {

    override fun invoke(): SmallerThan {
            return SmallerThan()
        }
}
