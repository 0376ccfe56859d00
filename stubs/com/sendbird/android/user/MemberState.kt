// Stand-in for the Sendbird chat SDK's MemberState (the SDK is not served).
package com.sendbird.android.user

enum class MemberState { NONE, JOINED, INVITED }
