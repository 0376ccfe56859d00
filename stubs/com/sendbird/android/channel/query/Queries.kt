// Stand-ins for the Sendbird chat SDK's channel queries and filters (the SDK is not served).
package com.sendbird.android.channel.query

import com.sendbird.android.params.GroupChannelListQueryParams

enum class MemberStateFilter { ALL, JOINED, INVITED }

enum class MyMemberStateFilter { ALL, JOINED, INVITED }

/** The orders of a channel list, with the value that the SDK's API requests name them by. */
enum class GroupChannelListQueryOrder(val value: String) { CHRONOLOGICAL("chronological"), LATEST_LAST_MESSAGE("latest_last_message") }

class GroupChannelListQuery(val params: GroupChannelListQueryParams)
