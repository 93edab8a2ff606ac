/*
 * Binds a FollowUnFollowInputData to the button's view model and turns taps into either a view
 * event or a connection update. It keeps the stored status, held in the bound data, in step with
 * the status the button shows. bindData must come first: until then popup is null, so setFollow
 * and refresh return at once and the listener's messages and errors go nowhere. Status changes
 * from the server, from the unblock sheet and from a successful refresh all pass through
 * updateStatus.
 */
package common

import app.ConnectionError
import app.ConnectionStatusListener
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import com.app.dream11.social.SocialHelper.ConnectionStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.FollowUnFollowInputData
import o.SocialFeature

/**
 * The follow button's presenter (FollowUnFollowComponent): shows the connection status of the data
 * it is given and follows or unfollows on a tap, asking first before an unfollow; written after
 * shared.FollowUnfollowPresenter, whose rules it follows.
 */
class FollowUnFollowPresenter(private val socialFeature: SocialFeature) :
    CustomViewBasePresenter<FollowUnFollowVM>(), FollowUnFollowVM.Listener {

    /** The button's data, as bindData last gave it. */
    var popup: FollowUnFollowInputData? = null
        /**
         * Only bindData replaces it, and the listener and refresh's success path read it when they
         * run. A rebind during a request therefore sends the server's answer to the new data.
         */
        private set

    /** Hears what the unblock sheet opened from this button did to the connection. */
    val connectionListener: ConnectionStatusListener = object : ConnectionStatusListener {
        override fun onConnectionStatusUpdate(status: MyConnectionStatus?) {
            // A null status changes nothing; otherwise it is converted and written to both the
            // data and the view model.
            status?.let { updateStatus(SocialHelper.toConnectionStatus(it)) }
        }

        override fun onSuccess(message: String?) {
            // Null or empty messages are dropped.
            if (!message.isNullOrEmpty()) popup?.callback?.showMessage(message)
        }

        override fun onError(error: ConnectionError?) {
            error?.let { popup?.callback?.onError(it) }
        }
    }

    /**
     * The view model gets this presenter as its Listener, so its onClick lands in
     * onFollowButtonClicked.
     */
    override fun initializeVM() = FollowUnFollowVM(this)

    fun bindData(data: FollowUnFollowInputData) {
        popup = data
        // Before a view model exists the data is still stored but nothing is shown; a null team
        // name shows as empty text.
        pageVM?.apply {
            name = data.teamName ?: ""
            isPrimaryButton.set(data.isPrimaryButton)
            connectionStatus.set(data.socialConnectionData.connectionStatus)
        }
    }

    /**
     * Following (or both) asks to confirm the unfollow (event 1), a blocked user is offered the
     * unblock sheet (3), a user who blocked this one gets the privacy message (4); any other
     * status sends the follow request.
     */
    override fun onFollowButtonClicked(vm: FollowUnFollowVM) {
        // This reads the status the view model shows, not the stored one. During a request the two
        // differ, because refresh shows the toggled status at once.
        when (vm.connectionStatus.get()) {
            ConnectionStatus.FOLLOWING, ConnectionStatus.BOTH -> postViewEvent(ViewEvent(1, null))
            ConnectionStatus.BLOCK -> postViewEvent(ViewEvent(3, null))
            ConnectionStatus.BLOCKED_BY -> postViewEvent(ViewEvent(4, null))
            else -> refresh()
        }
    }

    /** The answer to the unfollow confirmation, tracked with the choice's text. */
    fun setFollow(confirmed: Boolean) {
        // Without bound data nothing is tracked. This only records the choice and does not send
        // the unfollow itself.
        val data = popup ?: return
        socialFeature.trackEvent(
            NewEvents("ConfirmationPopup")
                .addProperty("other_user_id", data.id)
                .addProperty("selection", if (confirmed) "Yes, Unfollow" else "No")
                .addProperty("source", data.source)
                .addProperty("confirmation_type", "unfollow_user")
        )
    }

    /**
     * Sends the follow or unfollow that the stored status calls for; the button shows the status
     * it leads to at once, then the one the server answers with. On failure the button goes back
     * to the stored status and the error goes to the data's callback.
     */
    fun refresh() {
        val data = popup ?: return
        val connection = data.socialConnectionData
        // With no stored status there is nothing to toggle, so no request is made and the button
        // is left as it is.
        val status = connection.connectionStatus ?: return
        // The toggled status is shown before the request goes out. The stored status stays as it
        // was until the server answers, so the error path can restore it.
        pageVM?.connectionStatus?.set(SocialHelper.getToggledStatus(status))
        // The request is added to the composite disposable, so disposing that disposable stops its
        // callbacks. A success whose status is null leaves the toggled status on screen.
        getCompositeDisposable().add(
            socialFeature.updateConnection(status, connection.targetUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    result.status?.let { updateStatus(SocialHelper.toConnectionStatus(it)) }
                }, { error ->
                    pageVM?.connectionStatus?.set(connection.connectionStatus)
                    // The error goes through the social feature's mapping, then to the callback of
                    // the data bound when the request started.
                    data.callback?.onError(socialFeature.mapError(error))
                })
        )
    }

    /**
     * The stored status is written before the shown one, so the next tap and the next refresh both
     * start from this status.
     */
    private fun updateStatus(status: ConnectionStatus) {
        popup?.socialConnectionData?.connectionStatus = status
        pageVM?.connectionStatus?.set(status)
    }
}
