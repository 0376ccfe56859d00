// Stand-in for the plug-in framework's initializer (the Melvofen plug-in core: no file of the tree holds
// it and no registry serves it), for its lambdas melvofen/FetchFailHandler, FlushEventMap and
// AdvertiserIdHandler: the events it sends, kept in memory in the order sent, the events held before
// init, the init steps it logs by source, and the advertiser id it stores.
package melvofen

/** An event of the initializer: its name and the init step it comes from. */
data class MelvofenEvent(val name: String, val source: String)

object MelvofenInitializer {
    private val sentEvents = mutableListOf<MelvofenEvent>()
    private val loggedSources = mutableListOf<String>()

    fun createEvent(name: String, source: String): MelvofenEvent = MelvofenEvent(name, source)

    fun sendEvent(event: MelvofenEvent) {
        synchronized(sentEvents) { sentEvents.add(event) }
    }

    /** An event of the init itself (a failed fetch), sent as the others are. */
    fun reportEvent(event: MelvofenEvent) = sendEvent(event)

    fun logSource(source: String) {
        synchronized(loggedSources) { loggedSources.add(source) }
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

/** The advertiser id last stored. */
@Volatile
private var storedAdvertiserId: String? = null

fun store(advertiserId: String?) {
    storedAdvertiserId = advertiserId
}
