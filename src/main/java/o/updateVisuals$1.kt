/*
 * A one-argument lambda that turns an Either into an ArrowOption. In the InstrumentAction branch,
 * the wrapped value is then combined with the captured ready value through Instrument.
 */
package o

import kotlin.jvm.internal.Lambda

class `updateVisuals$1` internal constructor(private val ready: Kind<Any?, (Any?) -> Any?>) :
    Lambda<ArrowOption<*>>(1),
    updateHoveredVirtualView<Either<*, *>, ArrowOption<*>> {

    /**
     * The when is exhaustive over the two Either cases, so it needs no else branch.
     */
    override fun invoke(it: Either<*, *>): ArrowOption<*> = when (it) {
        is Either.Instrument -> ArrowOption.`$values`(it.`$values`())
        is Either.InstrumentAction -> ArrowOption.`$values`(it.InstrumentAction())
            .Instrument(ready)
    }
}
