// Stand-ins for the Sendbird chat SDK's parameter classes (the SDK is not served): the fields the
// app sets, read by the in-memory server in SendbirdChat.
package com.sendbird.android.params

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.MemberStateFilter
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.android.user.query.MemberListQuery
import java.io.File

class UserMessageCreateParams(var message: String = "") {
    var customType: String? = null
    var data: String? = null
}

class FileMessageCreateParams(var url: String? = null) {
    var file: File? = null
    var fileName: String? = null
    /**
     * This stub's FileMessage never reads mimeType, unlike the SDK, whose FileMessage reports the
     * file's type.
     */
    var mimeType: String? = null
    var customType: String? = null
    var data: String? = null
}

class MessageListParams {
    var previousResultSize = 0
    var nextResultSize = 0
    var reverse = false
    var messageTypeFilter = MessageTypeFilter.ALL
    var inclusive = false
        private set
    var messagePayloadFilter = MessagePayloadFilter()
        private set

    fun setInclusive(inclusive: Boolean) {
        this.inclusive = inclusive
    }

    fun setMessagePayloadFilter(filter: MessagePayloadFilter) {
        messagePayloadFilter = filter
    }
}

class MessageCollectionCreateParams(val channel: GroupChannel, val messageListParams: MessageListParams) {
    var startingPoint = Long.MAX_VALUE
}

class MemberListQueryParams(
    var order: MemberListQuery.Order = MemberListQuery.Order.MEMBER_NICKNAME_ALPHABETICAL,
    var memberStateFilter: MemberStateFilter = MemberStateFilter.ALL,
    var limit: Int = 20,
    var nicknameStartsWithFilter: String? = null,
)

class GroupChannelListQueryParams {
    var customTypesFilter: List<String>? = null
    var includeEmpty = false
    var limit = 20
    var order = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE
    var myMemberStateFilter = MyMemberStateFilter.ALL
}

class GroupChannelCollectionCreateParams(val query: GroupChannelListQuery) {
    var includeChangesOnInitialLoad = false
    var handler: GroupChannelCollectionHandler? = null
        private set

    fun setGroupChannelCollectionHandler(handler: GroupChannelCollectionHandler) {
        this.handler = handler
    }
}

class GroupChannelCreateParams {
    var isPublic = false
        private set
    var isEphemeral = false
        private set
    var isDistinct = false
    var isSuper = false
    var operatorUserIds: List<String> = emptyList()
    var userIds: List<String> = emptyList()
    var name: String? = null
    var channelUrl: String? = null
    var data: String? = null
    var coverImage: File? = null
    var customType: String? = null
        private set

    fun setPublic(isPublic: Boolean) {
        this.isPublic = isPublic
    }

    fun setEphemeral(isEphemeral: Boolean) {
        this.isEphemeral = isEphemeral
    }

    fun setCustomType(customType: String?) {
        this.customType = customType
    }
}

/** What updateChannel changes; a null field stays as it is. */
class GroupChannelUpdateParams {
    var name: String? = null
    var data: String? = null
    var coverUrl: String? = null
    var coverImage: File? = null
}
