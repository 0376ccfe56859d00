/*
 * Builds a user-agent string in query-parameter form from the chat SDK's own info, any registered
 * extension SDKs, the device platform and OS version, and caller-supplied custom pairs, in that
 * order.
 */
package com.sendbird.android.internal

import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.sb.SendbirdPlatform
import com.sendbird.android.internal.sb.SendbirdProduct
import com.sendbird.android.internal.sb.SendbirdSdkInfo

internal class SbSdkUserAgent {
    val mainSdkInfo: SendbirdSdkInfo = SendbirdSdkInfo(SendbirdProduct.CHAT, SendbirdPlatform.ANDROID, SendbirdChat.sdkVersion)
    val extensionSdks: MutableMap<SendbirdProduct, SendbirdSdkInfo> = LinkedHashMap()
    val deviceOsPlatform = "android"
    val osVersion = SendbirdChat.osVersion
    val customData: MutableMap<String, String> = LinkedHashMap()

    fun toQueryParamFormat(): String {
        val subParams = mutableListOf(
            "main_sdk_info" to mainSdkInfo.toString(),
            "device_os_platform" to deviceOsPlatform,
            "os_version" to osVersion
        )
        // The extension key is omitted when none are registered; otherwise all extension infos
        // share one comma-joined value.
        if (extensionSdks.isNotEmpty()) {
            subParams.add(
                "extension_sdk_info" to extensionSdks.values.joinToString(",") {
                    it.toString()
                }
            )
        }
        subParams.addAll(customData.toList())

        // Pairs are joined as written, e.g. "device_os_platform=android&os_version=..."; custom
        // pairs keep insertion order because the map is a LinkedHashMap.
        return subParams.joinToString("&") {
            "${it.first}=${it.second}"
        }
    }
}
