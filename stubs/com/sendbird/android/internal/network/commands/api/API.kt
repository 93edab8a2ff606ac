// Stand-in for the Sendbird Chat SDK's API (sendbird-chat is not served): the chat service's paths,
// each a template whose %s are filled in the order its request gives them (user id, channel URL,
// message id, ...). The paths are the stand-in chat service's own, read off the names; the SDK's
// internal calls go under /internal.
package com.sendbird.android.internal.network.commands.api

enum class API(private val path: String) {
    USERS_USERID_LOGIN("/users/%s/login"),
    USERS_USERID_MYGROUPCHANNELS("/users/%s/my_group_channels"),
    USERS_USERID_MYGROUPCHANNELS_CHANGELOGS("/users/%s/my_group_channels/changelogs"),
    USERS_USERID_MYGROUPCHANNELS_CHANNELURL_MEMBERS_CHANGELOGS("/users/%s/my_group_channels/members/changelogs"),
    USERS_USERID_PUSH_UPDATE("/users/%s/push/%s/%s/update"),
    GROUPCHANNELS_CHANNELURL("/group_channels/%s"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_MARKASREAD("/group_channels/%s/messages/mark_as_read"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_PIN("/group_channels/%s/messages/%s/pin"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS("/group_channels/%s/messages/%s/feedbacks"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS_FEEDBACKID("/group_channels/%s/messages/%s/feedbacks/%s"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_SUBMITFORM("/group_channels/%s/messages/%s/submit_form"),
    GROUPCHANNELS_CHANNELURL_PINNED_MESSAGES("/group_channels/%s/pinned_messages"),
    OPENCHANNELS_CHANNELURL_MESSAGES_SUBMITFORM("/open_channels/%s/messages/%s/submit_form"),
    OPENCHANNELS_CHANNELURL_PINNED_MESSAGES("/open_channels/%s/pinned_messages"),
    NOTIFICATIONS_TEMPLATES("/notifications/templates"),
    NOTIFICATIONS_TEMPLATES_TEMPLATEID("/notifications/templates/%s"),
    PUSH_DELIVERY("/push/delivery"),
    SDK_UIKIT_CONFIGURATION("/sdk/uikit/configuration");

    fun publicUrl(): String = path

    fun url(isInternal: Boolean): String = if (isInternal) "/internal$path" else path
}
