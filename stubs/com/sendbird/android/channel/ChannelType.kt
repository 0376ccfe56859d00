// Stand-in for the Sendbird chat SDK's ChannelType (the SDK is not served).
package com.sendbird.android.channel

enum class ChannelType(val value: String) { OPEN("open"), GROUP("group"), FEED("feed") }
