/*
 * Analytics events built on TrackableEvent. Each returns a fixed event name and builds its
 * property map from single-value wrapper classes. The string wrappers accept null, and those nulls
 * go into the map as they are, so readers of getProperties must accept null values.
 */
package o

// The chat feature's analytics events and their properties. Their event names and property keys
// appear in no file; each is the class's own name.

class ScreenNameProperty(val value: String?)

/**
 * Holds a plain Int, so the group count is never null, unlike the string properties.
 */
class NumberOfGroupsProperty(val value: Int)

class ChatListScreenProperty(val value: String?)

class ChatListSourceProperty(val value: String?)

/** The chat service connected the user. */
class SendbirdConnectedEvent(private val screenName: ScreenNameProperty) : TrackableEvent {
    override fun getEventName() = "SendbirdConnected"

    /**
     * A new map is built on every call. For the screen name "home" it is {screenName=home}.
     */
    override fun getProperties(): Map<String, Any?> = mapOf("screenName" to screenName.value)
}

/** The chat service disconnected. */
class SendbirdDisconnectedEvent(private val screenName: ScreenNameProperty) : TrackableEvent {
    override fun getEventName() = "SendbirdDisconnected"

    override fun getProperties(): Map<String, Any?> = mapOf("screenName" to screenName.value)
}

/** The chat list was loaded with this many groups. */
class ChatListLoadedEvent(
    private val numberOfGroups: NumberOfGroupsProperty,
    private val screen: ChatListScreenProperty,
    private val source: ChatListSourceProperty
) : TrackableEvent {
    override fun getEventName() = "ChatListLoaded"

    /**
     * mapOf keeps insertion order, so the properties iterate as numberOfGroups, chatListScreen,
     * chatListSource. For example, 3 groups gives numberOfGroups=3.
     */
    override fun getProperties(): Map<String, Any?> = mapOf(
        "numberOfGroups" to numberOfGroups.value,
        "chatListScreen" to screen.value,
        "chatListSource" to source.value
    )
}
