// Stand-in for the Sendbird Chat SDK's CollectionEventSource (sendbird-chat is not served): where a
// change that a collection reports came from; the EVENT_ ones came from the service's live events.
package com.sendbird.android.collection

/**
 * Holds only some of the SDK's sources, which has many more.
 */
enum class CollectionEventSource(private val fromEvent: Boolean) {
    LOCAL_MESSAGE_PENDING_CREATED(false),
    EVENT_MESSAGE_SENT(true),
    EVENT_MESSAGE_RECEIVED(true),
    EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED(true),
    MESSAGE_FILL(false),
    MESSAGE_CHANGELOG(false),
    CHANNEL_CHANGELOG(false);

    fun isFromEvent(): Boolean = fromEvent
}
