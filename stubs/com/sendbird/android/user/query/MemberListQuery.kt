// Stand-in for the Sendbird chat SDK's member and operator list queries (the SDK is not served):
// pages of a channel's members from the in-memory server.
package com.sendbird.android.user.query

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.Member

class MemberListQuery internal constructor(private val members: () -> List<Member>, private val limit: Int) {
    enum class Order { MEMBER_NICKNAME_ALPHABETICAL, OPERATOR_THEN_MEMBER_ALPHABETICAL }

    private var offset = 0
    var hasNext = true
        private set

    fun next(handler: MemberListQueryResultHandler) {
        val all = members()
        val page = all.drop(offset).take(if (limit > 0) limit else all.size)
        offset += page.size
        hasNext = offset < all.size
        handler.onResult(page, null)
    }
}

fun interface MemberListQueryResultHandler {
    fun onResult(members: List<Member>?, e: SendbirdException?)
}
