/*
 * Passes the init guard, then stores the device's advertiser id and logs its source tag.
 */
package melvofen

class AdvertiserIdHandler(
    private val device: DeviceInfo
) : (String) -> Unit {

    override fun invoke(isGda: String) {
        InitGuard.ensureInit()
        val advertisingId = device.advertiserId
        store(advertisingId)
        MelvofenInitializer.logSource("SOURCE_INIT_MELVOFEN_ADVERTISER_ID")
    }
}
