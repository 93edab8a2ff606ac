/*
 * Runs the block-user confirmation step: the view model reports the choice through the Listener
 * callbacks, confirming starts the block request and records the choice, and cancelling only posts
 * the view event and records the choice. The request runs on the IO scheduler and its result is
 * handled on the main thread. Success and failure both hide progress and post the same ACTION_ID
 * event before anything is forwarded to the optional callback. The user id, guid, team name and
 * source all come from casting flowState, so flowState must be a BlockUserBottomSheetFlowState
 * before any of them is read.
 */
package o

import app.BasePresenter
import app.ConnectionStatusListener as BlockUserCallback
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState
import common.PageViewModel
import common.ViewEvent
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class BlockUserPresenter(val socialFeature: SocialFeature, private val menu: BlockUserCallback?) :
    BasePresenter<PageViewModel>(), BlockUserViewModel.Listener {

    override fun initializeVM(): BlockUserViewModel {
        return createViewModel()
    }

    fun createViewModel(): BlockUserViewModel {
        return BlockUserViewModel(getUserId(), getTeamName(), this)
    }

    /**
     * The choice is tracked right after the request starts and does not wait for its result, so
     * "yes" is recorded even when blocking later fails.
     */
    override fun onBlockClicked(userId: Int) {
        showHideProgressBar(true)
        blockUser(userId,getGUid())
        trackSelection("yes")
    }

    override fun onCancelClicked() {
        postViewEvent(ViewEvent(ACTION_ID, null))
        trackSelection("cancel")
    }

    fun blockUser(userId: Int,guid:String?) {
        // Keeping the subscription in compositeDisposable ties its lifetime to the presenter's
        // other subscriptions.
        compositeDisposable
            .add(
                socialFeature.blockUser(userId,guid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::onUserBlockedSuccess, ::onUserBlockedFailure)
            )
    }

    fun onUserBlockedSuccess(data: BlockMutation.Data) {
        showHideProgressBar(false)
        postViewEvent(ViewEvent(ACTION_ID, null))
        // If blockV2 is null, the callback hears nothing, although the view event has already been
        // posted.
        data.blockV2?.let { blockV2 ->
            menu?.onConnectionStatusUpdate(blockV2.status)
            menu?.onSuccess(blockV2.message)
        }
    }


    fun onUserBlockedFailure(t: Throwable) {
        showHideProgressBar(false)
        postViewEvent(ViewEvent(ACTION_ID, null))
        // The throwable is first turned by socialFeature into the value the callback's onError
        // expects.
        menu?.onError(socialFeature.mapError(t))
    }

    /**
     * Each of these getters throws ClassCastException if flowState is a different type.
     */
    fun getUserId() =
        (flowState as BlockUserBottomSheetFlowState).userId

    fun getGUid() =
        (flowState as BlockUserBottomSheetFlowState).getGUid()

    override fun getSource(): String =
        (flowState as BlockUserBottomSheetFlowState).source

    fun getTeamName() =
        (flowState as BlockUserBottomSheetFlowState).teamName

    fun trackSelection(selection: String?) {
        // The user id and source are read inside the task when it runs, and a null selection is
        // sent as an empty string.
        AsyncRunner.execute {
            socialFeature.trackEvent(
                BlockUserEvent(
                    UserIdToken(getUserId().toString()),
                    SelectionToken(selection ?: ""),
                    SourceToken(getSource())
                )
            )
        }
    }

    companion object {
        /**
         * Cancel, success and failure all post this one id, and getActionId makes it readable
         * outside the class.
         */
        private const val ACTION_ID = 0x01

        fun getActionId() = ACTION_ID
    }
}
