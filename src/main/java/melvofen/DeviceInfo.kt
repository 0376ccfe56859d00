package melvofen

/**
 * The device as melvofen/AdvertiserIdHandler reads it: its advertiser id.
 */
interface DeviceInfo {
    val advertiserId: String?
}
