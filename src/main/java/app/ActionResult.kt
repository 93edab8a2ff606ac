/*
 * Mutable holder of a social action's outcome. Both fields start as null and stay null until set,
 * so readers must handle a response that left either one empty.
 */
package app

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

/**
 * The answer to a follow, unfollow, unblock or unblock-and-follow request (SocialChatFeature fills
 * it from the mutation's response): the message to show and the connection status after it.
 */
class ActionResult {
    var message: String? = null
    var status: MyConnectionStatus? = null
}
