package o

import kotlin.jvm.internal.Lambda

class `updateVisuals$1` internal constructor(private val ready: Kind<Any?, (Any?) -> Any?>) :
    Lambda<requestPostMessageChannelWithExtras<*>>(1),
    updateHoveredVirtualView<Either<*, *>, requestPostMessageChannelWithExtras<*>> {

    /**
     * Only the InstrumentAction case is further combined with ready. The Instrument case keeps its
     * value as is.
     */
    override fun invoke(it: Either<*, *>): requestPostMessageChannelWithExtras<*> = when (it) {
        is Either.Instrument -> requestPostMessageChannelWithExtras.`$values`(it.`$values`())
        is Either.InstrumentAction -> requestPostMessageChannelWithExtras.`$values`(it.InstrumentAction())
            .Instrument(ready)
    }
}
