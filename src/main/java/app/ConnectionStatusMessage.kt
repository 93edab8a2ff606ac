/*
 * Pool message that carries a ConnectionStatusChange. Its notifyType is fixed to
 * UPDATE_FOLLOW_STATUS for every change, whatever the new status is.
 */
package app

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.dream11.messagepool.NotifyType
import common.PoolMessage

/** Posted to the message pool when the user's connection with another user changes (follow, unfollow, block, unblock). */
class ConnectionStatusMessage(val data: ConnectionStatusChange) : PoolMessage {
    override val notifyType = NotifyType.UPDATE_FOLLOW_STATUS
}

/** The new connection status with the user of this guid. */
class ConnectionStatusChange(val socialConnectionStatus: MyConnectionStatus, val userGuid: String)
