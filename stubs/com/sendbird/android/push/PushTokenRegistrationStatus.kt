// Stand-in for the Sendbird chat SDK's push token registration result (the SDK is not served).
package com.sendbird.android.push

enum class PushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }
