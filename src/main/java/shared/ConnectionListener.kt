package shared

import app.ConnectionStatusListener
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

/**
 * Hears what a sheet opened from a follow button (the unblock sheet) did to the connection: the
 * sheet's status update, success message and error reach onStatus, onMessage and onError.
 */
interface ConnectionListener : ConnectionStatusListener {
    fun onStatus(status: MyConnectionStatus?)

    fun onMessage(message: String)

    override fun onConnectionStatusUpdate(myConnectionStatus: MyConnectionStatus?) = onStatus(myConnectionStatus)

    override fun onSuccess(str: String?) {
        if (!str.isNullOrEmpty()) onMessage(str)
    }
}

/** A failed social request, as the follow button's listeners get it. */
typealias SocialError = app.ConnectionError

/** The follow button's view events: 1 asks to confirm an unfollow, 3 offers to unblock, 4 tells of the other user's privacy. */
typealias ConnectionViewEvent = common.ViewEvent

/** The answer to a follow or unfollow (SocialFeature.connectionStatusFor): the connection status it led to, and its message. */
class ConnectionResponse(private val result: app.ActionResult) {
    fun getStatus() = result.status

    fun getMessage() = result.message
}
