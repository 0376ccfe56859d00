/*
 * Lambda object that returns the negation of its Boolean argument.
 */
package common

import kotlin.jvm.internal.Lambda

object NegateLambda : Lambda<Boolean>(1), (Boolean) -> Boolean {
    override fun invoke(z: Boolean): Boolean = !z

}
