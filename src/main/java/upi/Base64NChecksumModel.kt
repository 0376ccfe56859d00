package upi

/** A request body for the PhonePe SDK and its checksum, as the gateway hands them out. */
internal data class Base64NChecksumModel(val base64String: String, val checksumString: String)
