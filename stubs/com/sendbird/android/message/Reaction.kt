// Stand-in for the Sendbird chat SDK's Reaction (the SDK is not served): one key and who chose it.
package com.sendbird.android.message

class Reaction(val key: String, val userIds: MutableList<String> = mutableListOf(), var updatedAt: Long = 0)
