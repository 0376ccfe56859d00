package o

/**
 * Takes values of type L.
 */
interface ValueSink<L>
