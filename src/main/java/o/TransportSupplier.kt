/*
 * Hands out a new SatelliteStatusTransport on every get, provide or create call. instance returns
 * one shared supplier, which the holder object creates on first access.
 */
package o

/**
 * Factory that supplies new [SatelliteStatusTransport] instances.
 */

public class TransportSupplier: InstanceFactory<SatelliteStatusTransport> {

    override fun get(): SatelliteStatusTransport = provide()

    /**
     * Lazily holds the shared [TransportSupplier] instance.
     */
    private object InstanceHolder {
        val INSTANCE: TransportSupplier = TransportSupplier()
    }

    public companion object {
        @JvmStatic
        public fun provide(): SatelliteStatusTransport = create()

        @JvmStatic
        public fun instance(): TransportSupplier = InstanceHolder.INSTANCE

        @JvmStatic
        public fun create(): SatelliteStatusTransport = SatelliteStatusTransport()
    }
}
