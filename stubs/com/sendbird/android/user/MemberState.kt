// Stand-ins for the Sendbird chat SDK's member states (the SDK is not served).
package com.sendbird.android.user

enum class MemberState { NONE, JOINED, INVITED }

enum class MutedState { UNMUTED, MUTED }
