/*
 * Drives the unblock-user bottom sheet. Its user id, guid, team name and source come from the flow
 * state, which must be an UnBlockUserBottomSheetFlowState. Each choice (cancel, unblock, or
 * unblock and follow) posts the same click view event and sends a ConfirmationPopup analytics
 * event. Network calls run on io, report results on the main thread, and are held in
 * compositeDisposable. Results reach the optional view as a status update and a message, or as a
 * mapped error.
 */
package o

import app.ActionResult as FollowFollowerAction
import app.BasePresenter
import app.ConnectionStatusListener as UnblockUserView
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheetFlowState
import common.PageViewModel
import common.ViewEvent
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class UnblockUserPresenter(
    val socialFeature: SocialFeature,
    private val view: UnblockUserView?
) : BasePresenter<PageViewModel>(), UnblockUserModel.Listener {

    /**
     * The presenter passes itself as the model's listener, so the model's cancel and unblock
     * actions come back here.
     */
    override fun initializeVM(): UnblockUserModel {
        return UnblockUserModel(
            userId,
            userGuid,
            teamName,
            this
        )
    }

    /**
     * Each of these getters casts flowState, so any other flow-state type throws
     * ClassCastException.
     */
    val userId: Int
        get() = (flowState as UnBlockUserBottomSheetFlowState).userId
    val userGuid: String
        get() = (flowState as UnBlockUserBottomSheetFlowState).gUid
    override fun getSource(): String =
        (flowState as UnBlockUserBottomSheetFlowState).source
    val teamName: String
        get() = (flowState as UnBlockUserBottomSheetFlowState).teamName

    override fun onCancel() {
        postViewEvent(ViewEvent(CLICK_EVENT_ID, null))
        trackSelection("cancel")
    }

    /**
     * The click event and tracking fire right away and do not wait for the network result.
     */
    override fun onUnblock(otherUserId: Int) {
        val disposable = socialFeature.unblockUser(otherUserId, userGuid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(this::onUserUnBlockedSuccess, this::onFailure)
        compositeDisposable.add(disposable)
        postViewEvent(ViewEvent(CLICK_EVENT_ID, null))
        trackSelection("yes")
    }

    /**
     * The parameter userGuid shadows the property of the same name, so the guid passed in is the
     * one used.
     */
    override fun onUnblockAndFollow(userGuid: String) {
        val disposable = socialFeature.unblockAndFollowUser(userGuid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(this::onUserUnBlockedAndFollowSuccess, this::onFailure)
        compositeDisposable.add(disposable)
        postViewEvent(ViewEvent(CLICK_EVENT_ID, null))
        trackSelection("UnblockAndFollow")
    }

    /**
     * Tracks the follow only after the same success handling as a plain unblock.
     */
    private fun onUserUnBlockedAndFollowSuccess(data: FollowFollowerAction) {
        onUserUnBlockedSuccess(data)
        trackFollowClick()
    }

    fun onUserUnBlockedSuccess(data: FollowFollowerAction) {
        view?.onConnectionStatusUpdate(data.status)
        // A null message is shown as an empty string.
        view?.onSuccess(data.message ?: "")
    }

    fun onFailure(throwable: Throwable) {
        view?.onError(socialFeature.mapError(throwable))
    }

    /**
     * On a background runner, gets the click event name for FOLLOW. A case-sensitive match with
     * "UnfollowButtonClicked" sends a typed BlockEvent; any other name sends a generic event
     * carrying the same three properties. Both send BLOCK as the connection status.
     */
    private fun trackFollowClick() {
        AsyncRunner.execute {
            val eventName = SocialHelper.getClickEventName(SocialHelper.ConnectionStatus.FOLLOW)
            if (eventName.equals("UnfollowButtonClicked", ignoreCase = false)) {
                socialFeature.trackEvent(
                    BlockEvent(
                        connectionStatus = ConnectionStatusProperty(MyConnectionStatus.BLOCK.rawValue),
                        source = SourceProperty(this.source),
                        otherUserId = OtherUserId(this.userId.toLong())
                    )
                )
            } else {
                val event = NewEvents(eventName)
                    .addProperty("connectionStatus", MyConnectionStatus.BLOCK.rawValue)
                    .addProperty("source", this.source)
                    .addProperty("other_user_id", this.userId)
                socialFeature.trackEvent(event)
            }
        }
    }

    /**
     * Sends the choice the user made: "cancel", "yes", or "UnblockAndFollow".
     */
    fun trackSelection(selection: String) {
        AsyncRunner.execute {
            val event = NewEvents("ConfirmationPopup")
            event.addProperty("other_user_id", this.userId)
            event.addProperty("selection", selection)
            event.addProperty("source", this.source)
            event.addProperty("confirmation_type", "unblock_user")
            socialFeature.trackEvent(event)
        }
    }

    companion object {
        /**
         * All three actions post this same event id.
         */
        val CLICK_EVENT_ID = 1
    }
}
