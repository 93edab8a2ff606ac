/*
 * Supplies a follow button's inputs through getters, with a nested Listener for the outcome.
 */
package shared

import com.app.dream11.core.service.graphql.api.type.UserType
import o.FriendConnection

/**
 * What a follow button (FollowUnfollowPresenter) is for: the connection to the other user, their id
 * and type, the card's slot and screen, how the button is drawn, and the listener told what a
 * follow did.
 */
interface ProfileData {
    /**
     * May be null, so callers must check it before telling it anything.
     */
    fun getListener(): Listener?

    fun getConnectionInfo(): FriendConnection

    /**
     * Nullable, like the user type, slot, source and invite code.
     */
    fun getOtherUserId(): Int?

    fun getUserType(): UserType?

    fun getSlotPosition(): Int?

    fun getSource(): String?

    fun isPrimaryButton(): Boolean

    fun getInviteCode(): String?

    /** Told what a follow button did: the message to show, or the error. */
    interface Listener {
        fun setMessage(message: String)

        fun onError(error: app.ConnectionError)
    }
}
