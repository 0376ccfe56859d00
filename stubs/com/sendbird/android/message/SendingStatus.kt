// Stand-in for the Sendbird chat SDK's SendingStatus (the SDK is not served).
package com.sendbird.android.message

enum class SendingStatus {
    NONE, PENDING, FAILED, SUCCEEDED, CANCELED, SCHEDULED;

    /** A sent message is the server's. */
    @JvmName("isFromServer\$sendbird_release")
    fun isFromServer(): Boolean = this == SUCCEEDED
}
