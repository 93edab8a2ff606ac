/*
 * Two typed string wrappers feed two TrackableEvent classes. Each class gives a fixed event name
 * and a property map built from the wrappers' values.
 */
package o

/** The group a preview or join event is about (its channel url). */
data class UrlValue(val value: String)

/** What the user did on the group's preview: "join" or "cancel". */
data class ActionValue(val value: String)

/**
 * The group-join sheet showed a group's preview (GroupJoinPresenter); the event name and property
 * key are chosen here, no file shows them.
 */
class GroupPreviewViewedEvent(private val url: UrlValue) : TrackableEvent {
    override fun getEventName() = "GroupPreviewViewed"

    override fun getProperties(): Map<String, Any> = linkedMapOf("url" to url.value)
}

/** The user joined or left a group's preview; name and keys chosen here, as above. */
class JoinPreviewEvent(private val action: ActionValue, private val url: UrlValue) : TrackableEvent {
    override fun getEventName() = "JoinPreview"

    /**
     * linkedMapOf keeps insertion order, so action always comes before url in the map.
     */
    override fun getProperties(): Map<String, Any> = linkedMapOf("action" to action.value, "url" to url.value)
}
