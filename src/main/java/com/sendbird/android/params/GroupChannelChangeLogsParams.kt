package com.sendbird.android.params

/** What the change logs of the user's group channels bring: empty channels too, by default. */
data class GroupChannelChangeLogsParams(
    var includeEmpty: Boolean = true
)
