// Stand-in for the Sendbird chat SDK's SendingStatus (the SDK is not served).
package com.sendbird.android.message

enum class SendingStatus { NONE, PENDING, FAILED, SUCCEEDED, CANCELED, SCHEDULED }
