/*
 * Holds the follow button's inputs and answers every ProfileData getter straight from the
 * constructor values; nothing changes after construction. getFollowData and getConnectionInfo
 * return the same connection, and teamName is the only value readable as a property.
 */
package common

import com.app.dream11.core.service.graphql.api.type.UserType
import o.FriendConnection
import shared.ProfileData

/**
 * A recommended profile's follow button (RecommendedProfilePresenter): the connection to the
 * person, their team name, the widget's source, the card's slot, the person's id and type, and the
 * listener told how a follow ended. It is the data the follow button's presenter
 * (shared.FollowUnfollowPresenter) takes.
 */
class FollowButtonModel(
    private val followData: FriendConnection,
    val teamName: String?,
    private val source: String,
    private val slotPosition: Int,
    private val userId: Int,
    private val userType: UserType?,
    private val listener: FollowActionListener?
) : ProfileData {
    fun getFollowData(): FriendConnection = followData

    override fun getConnectionInfo(): FriendConnection = followData

    /**
     * The FollowActionListener is returned as the profile listener, so it must be a
     * ProfileData.Listener; null means no one is told how a follow ended.
     */
    override fun getListener(): ProfileData.Listener? = listener

    override fun getOtherUserId(): Int = userId

    override fun getUserType(): UserType? = userType

    override fun getSlotPosition(): Int = slotPosition

    override fun getSource(): String = source

    /** The feed's follow buttons are drawn as primary buttons. */
    override fun isPrimaryButton(): Boolean = true

    /**
     * A recommended profile never carries an invite code.
     */
    override fun getInviteCode(): String? = null
}
