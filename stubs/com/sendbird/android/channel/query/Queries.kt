// Stand-ins for the Sendbird chat SDK's channel queries and filters (the SDK is not served).
package com.sendbird.android.channel.query

import com.sendbird.android.params.GroupChannelListQueryParams

enum class MemberStateFilter { ALL, JOINED, INVITED }

enum class MyMemberStateFilter { ALL, JOINED, INVITED }

enum class GroupChannelListQueryOrder { CHRONOLOGICAL, LATEST_LAST_MESSAGE }

class GroupChannelListQuery(val params: GroupChannelListQueryParams)
