package melvofen

// Sends every event held before init, then empties the holder
object FlushEventMap : () -> Unit {

    override fun invoke() {
            MelvofenPreInitDataHolder.eventMap.values.forEach {
                MelvofenInitializer.sendEvent(it)
            }
            // Clearing runs after the loop, so a throwing sendEvent leaves every event held.
            MelvofenPreInitDataHolder.eventMap.clear()
        }
}
