// Stand-in for the Sendbird chat SDK's muted or banned user (the SDK is not served).
package com.sendbird.android.user

class RestrictedUser(userId: String, nickname: String = "") : User(userId, nickname)
