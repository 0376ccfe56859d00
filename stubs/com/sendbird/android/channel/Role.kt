// Stand-in for the Sendbird chat SDK's Role (the SDK is not served).
package com.sendbird.android.channel

enum class Role { NONE, OPERATOR }
