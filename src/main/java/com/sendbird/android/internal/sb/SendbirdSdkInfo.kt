/*
 * Identifies the SDK by product, platform and version, renders them slash-joined, and checks the
 * version against semantic versioning.
 */
package com.sendbird.android.internal.sb

internal data class SendbirdSdkInfo(
    val product: SendbirdProduct,
    val platform: SendbirdPlatform = SendbirdPlatform.ANDROID,
    val version: String,
) {
    /**
     *  Formatted as "product/platform/version"
     */
    override fun toString(): String {
        return "${product.value}/${platform.value}/$version"
    }

    fun isValidSdkVersion(): Boolean {
        // The pattern of SEMVER
        val pattern =
            "^(0|[1-9]\\d*)\\.(0|[1-9]\\d*)\\.(0|[1-9]\\d*)(?:-((?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*)(?:\\.(?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*))*))?(?:\\+([0-9a-zA-Z-]+(?:\\.[0-9a-zA-Z-]+)*))?$"

        // matches needs the whole string to fit, so "4.0.0" and "4.0.0-beta.1" pass while "4.0" or
        // "04.0.0" fail.
        return pattern.toRegex().matches(version)
    }
}
