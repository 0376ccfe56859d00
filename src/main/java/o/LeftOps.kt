package o

/**
 * The operations on the left side of a two-sided value ([Described] joins them with a Mappable).
 */
interface LeftOps<L>
