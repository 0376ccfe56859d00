/*
 * Returns a new FloatValue each time the factory is invoked.
 */
package melvofen

object FloatValueFactory : () -> FloatValue {

    override fun invoke(): FloatValue {
            return FloatValue()
        }
}
