package o

/**
 * The plug-in event module's switches: isMigrationDisabled keeps every event off the module, and
 * the events named in excludedEvents never go to it.
 */
object MelvofenSettings {
    @JvmField
    @Volatile
    var isMigrationDisabled = false

    @JvmField
    val excludedEvents: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
}
