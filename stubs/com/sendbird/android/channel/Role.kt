// Stand-ins for the Sendbird chat SDK's channel enums (the SDK is not served).
package com.sendbird.android.channel

enum class Role { NONE, OPERATOR }

enum class MessageTypeFilter { ALL, USER, FILE, ADMIN }
