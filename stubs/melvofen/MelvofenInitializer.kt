// Stand-in for the plug-in framework's initializer (the Melvofen plug-in core: no file of the tree holds
// it and no registry serves it), for its lambdas melvofen/FetchFailHandler, FlushEventMap and
// AdvertiserIdHandler: the events held before init; the core that the events, the init steps and the
// advertiser id go to is not here, and nothing reads them back, so they are not kept.
package melvofen

/** An event of the initializer: its name and the init step it comes from. */
class MelvofenEvent(name: String, source: String)

object MelvofenInitializer {
    fun createEvent(name: String, source: String): MelvofenEvent = MelvofenEvent(name, source)

    fun sendEvent(event: MelvofenEvent) {
    }

    /** An event of the init itself (a failed fetch), sent as the others are. */
    fun reportEvent(event: MelvofenEvent) = sendEvent(event)

    fun logSource(source: String) {
    }
}

/** The events tracked before the initializer has run, by name. */
object MelvofenPreInitDataHolder {
    val eventMap: MutableMap<String, MelvofenEvent> = LinkedHashMap()
}

/** The initializer's guard; with the stand-in there is nothing to wait for. */
object InitGuard {
    fun ensureInit() {
    }
}

fun store(advertiserId: String?) {
}
