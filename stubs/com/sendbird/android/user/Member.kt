// Stand-in for the Sendbird chat SDK's Member (the SDK is not served): a user in a group channel.
package com.sendbird.android.user

import com.sendbird.android.channel.Role

class Member(
    userId: String,
    nickname: String = "",
    var role: Role = Role.NONE,
    var memberState: MemberState = MemberState.JOINED,
) : User(userId, nickname)
