package com.sendbird.android.internal.network.commands.api

/**
 * The REST endpoints that the requests call. A path holds a %s for each id that its name puts in
 * capitals after a collection (CHANNELURL, USERID, MESSAGEID ...); the requests fill them in order.
 */
enum class API(private val path: String) {
    GROUPCHANNELS_CHANNELURL("/group_channels/%s"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS("/group_channels/%s/messages/changelogs"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_MARKASREAD("/group_channels/%s/messages/mark_as_read"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS("/group_channels/%s/messages/%s/feedbacks"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS_FEEDBACKID("/group_channels/%s/messages/%s/feedbacks/%s"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_PIN("/group_channels/%s/messages/%s/pin"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_SUBMITFORM("/group_channels/%s/messages/%s/submit_form"),
    GROUPCHANNELS_CHANNELURL_PINNED_MESSAGES("/group_channels/%s/pinned_messages"),
    GROUPCHANNELS_CHANNELURL_POLLS_CHANGELOGS("/group_channels/%s/polls/changelogs"),
    OPENCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS("/open_channels/%s/messages/changelogs"),
    OPENCHANNELS_CHANNELURL_MESSAGES_SUBMITFORM("/open_channels/%s/messages/%s/submit_form"),
    OPENCHANNELS_CHANNELURL_PINNED_MESSAGES("/open_channels/%s/pinned_messages"),
    OPENCHANNELS_CHANNELURL_POLLS_CHANGELOGS("/open_channels/%s/polls/changelogs"),
    NOTIFICATIONS_TEMPLATES_TEMPLATEID("/notifications/templates/%s"),
    PUSH_DELIVERY("/push/delivery"),
    SDK_UIKIT_CONFIGURATION("/sdk/uikit/configuration"),
    USERS_USERID_LOGIN("/users/%s/login"),
    USERS_USERID_MYGROUPCHANNELS("/users/%s/my_group_channels"),
    USERS_USERID_MYGROUPCHANNELS_CHANGELOGS("/users/%s/my_group_channels/changelogs"),
    USERS_USERID_MYGROUPCHANNELS_MEMBERS_CHANGELOGS("/users/%s/my_group_channels/members/changelogs");

    /** The path under the API version; internal endpoints (the SDK's own) sit under /sdk. */
    fun url(isInternal: Boolean): String = (if (isInternal) "/v3/sdk" else "/v3") + path

    fun publicUrl(): String = url(false)
}
