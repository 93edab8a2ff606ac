/*
 * Defines the follow button's analytics events. Each property wrapper holds one raw value, and
 * each TrackableEvent class copies those values into a LinkedHashMap under fixed keys, so
 * properties come out in the order written. UnfollowTracking instead builds a NewEvents by chained
 * addProperty calls and passes it to SocialFeature.trackEvent.
 */
package shared

import com.app.dream11.model.NewEvents
import o.ConnectionStatusProperty
import o.ErrorMessageProperty
import o.OtherUserId
import o.SocialFeature
import o.SourceProperty
import o.TrackableEvent

/** Values of the follow button's events (FollowUnfollowPresenter), each sent as it is. */
data class OtherUserTypeProperty(val value: String)

data class SlotPositionProperty(val value: Int)

data class StatusProperty(val value: String)

data class OtherUserIdProperty(val value: String)

/** A follow or unfollow that reached the server, or failed: the status it leads to and the outcome. */
class FollowButtonClientEvent(
    private val connectionStatus: ConnectionStatusProperty,
    private val errorMessage: ErrorMessageProperty,
    private val otherUserId: OtherUserId,
    private val otherUserType: OtherUserTypeProperty,
    private val slotPosition: SlotPositionProperty,
    private val source: SourceProperty,
    private val status: StatusProperty,
    private val otherUserIdText: OtherUserIdProperty?
) : TrackableEvent {
    override fun getEventName() = "FollowButtonClient"

    /**
     * A null error message is sent as an empty string. otherUserId is added last and only when
     * otherUserIdText is non-null, so an event can carry both other_user_id and otherUserId;
     * without it the map has seven entries.
     */
    override fun getProperties(): Map<String, Any> = linkedMapOf<String, Any>(
        "connectionStatus" to connectionStatus.value,
        "errorMessage" to errorMessage.value.orEmpty(),
        "other_user_id" to otherUserId.value,
        "other_user_type" to otherUserType.value,
        "slotPosition" to slotPosition.value,
        "source" to source.value,
        "status" to status.value
    ).apply { otherUserIdText?.let { put("otherUserId", it.value) } }
}

/** A tap on the button of a user who is followed. */
class UnfollowButtonClickedEvent(
    private val connectionStatus: ConnectionStatusProperty,
    private val otherUserId: OtherUserId,
    private val otherUserType: OtherUserTypeProperty,
    private val slotPosition: SlotPositionProperty,
    private val source: SourceProperty
) : TrackableEvent {
    override fun getEventName() = "UnfollowButtonClicked"

    /**
     * Uses the same keys as FollowButtonClientEvent minus errorMessage, status and the optional
     * otherUserId, giving exactly five entries.
     */
    override fun getProperties(): Map<String, Any> = linkedMapOf(
        "connectionStatus" to connectionStatus.value,
        "other_user_id" to otherUserId.value,
        "other_user_type" to otherUserType.value,
        "slotPosition" to slotPosition.value,
        "source" to source.value
    )
}

/** A tap on the button of a blocked user. */
class UnblockClickedEvent(
    private val connectionStatus: ConnectionStatusProperty,
    private val otherUserId: OtherUserId,
    private val slotPosition: SlotPositionProperty,
    private val source: SourceProperty
) : TrackableEvent {
    override fun getEventName() = "UnblockClicked"

    /**
     * Has four entries; unlike the unfollow event, it carries no other_user_type.
     */
    override fun getProperties(): Map<String, Any> = linkedMapOf(
        "connectionStatus" to connectionStatus.value,
        "other_user_id" to otherUserId.value,
        "slotPosition" to slotPosition.value,
        "source" to source.value
    )
}

/** The unfollow confirmation's answer, as the other follow button sends it ("ConfirmationPopup"). */
object UnfollowTracking {
    /**
     * source, otherUserId and connectionStatus may be null and are passed to addProperty as they
     * are; confirmation_type is always unfollow_user.
     */
    fun trackUnfollowDialog(socialFeature: SocialFeature, selection: String, source: String?, otherUserId: Long?, connectionStatus: String?) {
        socialFeature.trackEvent(
            NewEvents("ConfirmationPopup")
                .addProperty("other_user_id", otherUserId)
                .addProperty("selection", selection)
                .addProperty("source", source)
                .addProperty("confirmation_type", "unfollow_user")
                .addProperty("connectionStatus", connectionStatus)
        )
    }
}
