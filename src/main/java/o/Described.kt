/*
 * Mappable type whose metadata supplies the Combiner for left values.
 */
package o

import app.Mappable
import o.ChannelReady as TypeKind

interface Described<L> : Mappable<TypeKind<*, out L>>, LeftOps<L> {
    fun metadata(): Combiner<L>
}
