/*
 * Turns a Boolean into an Option: Some holding the stored value when true, None when false.
 */
package o

import o.`ICustomTabsService$Stub$Proxy` as Some
import o.postMessage as None
import o.ArrowOption as Option

class TransformerLambda2Inner(private val a: Any?) :
    Function1<Boolean, Option<Any?>> {
    override fun invoke(p1: Boolean): Option<Any?> {
        return if (p1)
            Some<Any?>(a) as Option<Any?>
        else None as Option<Any?>
    }
}
