// Stand-in for the Sendbird chat SDK's MessagePayloadFilter (the SDK is not served).
package com.sendbird.android.params.common

class MessagePayloadFilter(val includeMetaArray: Boolean = false, val includeReactions: Boolean = false)
