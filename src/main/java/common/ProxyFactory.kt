/*
 * A singleton one-argument function that wraps any value, null included, in a new ValueHolder.
 */
package common

import kotlin.jvm.internal.Lambda

object ProxyFactory : Lambda<ValueHolder<Any?>>(1),

UnaryFunction<Any?, ValueHolder<Any?>> {
    override fun invoke(o1: Any?): ValueHolder<Any?> = ValueHolder(o1)
}
