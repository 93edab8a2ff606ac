/*
 * Two TrackableEvent implementations that turn their wrapped token values into an event name and a
 * property map. Each getProperties call builds a new LinkedHashMap, so the keys come out in the
 * order they are listed.
 */
package o

/**
 * The answer to the block confirmation (BlockUserPresenter.trackSelection): the same
 * "ConfirmationPopup" event that UnblockUserPresenter sends for the unblock sheet, of type
 * "block_user" (the tag under which the chat window shows this sheet).
 */
class BlockUserEvent(
    private val userId: UserIdToken,
    private val selection: SelectionToken,
    private val source: SourceToken
) : TrackableEvent {
    override fun getEventName() = "ConfirmationPopup"

    /**
     * confirmation_type is a constant, so every event from this class says block_user, whatever
     * selection it carries.
     */
    override fun getProperties(): Map<String, Any> = linkedMapOf(
        "other_user_id" to userId.value,
        "selection" to selection.value,
        "source" to source.value,
        "confirmation_type" to "block_user"
    )
}

/** A click on the follow button of a blocked user's profile (UnblockUserPresenter.trackFollowClick). */
class BlockEvent(
    private val connectionStatus: ConnectionStatusProperty,
    private val source: SourceProperty,
    private val otherUserId: OtherUserId
) : TrackableEvent {
    /**
     * The event name is fixed and does not depend on connectionStatus; that value only travels as
     * a property.
     */
    override fun getEventName() = "UnfollowButtonClicked"

    override fun getProperties(): Map<String, Any> = linkedMapOf(
        "connectionStatus" to connectionStatus.value,
        "source" to source.value,
        "other_user_id" to otherUserId.value
    )
}
