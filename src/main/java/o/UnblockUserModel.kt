/*
 * Stores the target user's id, guid and team name for the sheet and forwards each button click to
 * the listener: cancel with no data, unblock with userId, unblock-and-follow with userGuid.
 */
package o

import common.PageViewModel

/** The unblock sheet's page: whom it asks about; its buttons report to the listener. */
class UnblockUserModel(val userId: Int, val userGuid: String, val teamName: String, private val listener: Listener) :
    PageViewModel() {

    interface Listener {
        fun onCancel()

        fun onUnblock(otherUserId: Int)

        fun onUnblockAndFollow(userGuid: String)
    }

    fun onCancelClick() = listener.onCancel()

    fun onUnblockClick() = listener.onUnblock(userId)

    fun onUnblockAndFollowClick() = listener.onUnblockAndFollow(userGuid)
}
