/*
 * Runs a group chat screen on top of BaseChatWindowFragment, supplying the group layout's views
 * and a GroupChatWindowPresenter that the base class drives. The presenter and view models send
 * DataViewEvent and ChatNavigationEvent objects, and onDataViewEvent turns each one into a UI
 * action: opening a React route through the hosting ReactHomeActivity, showing an admin
 * confirmation dialog or an exit/block bottom sheet, or filling the leaderboard band. viewBinding
 * is assigned only in onViewCreated, so every view access uses null-safe calls and does nothing
 * before then. The band's scroll listener and the bottom sheet are released in onDestroyView.
 */
package com.app.dream11.chat.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.presenters.GroupChatWindowPresenter
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM
import com.app.dream11.chat.viewmodels.GroupChatVM
import com.app.dream11.chat.viewmodels.UserGlRankVm
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.ui.CustomEditTextView
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import o.ConfirmationDialog
import o.DaggerInjector
import o.DataViewEvent
import o.ChatWindowBindingBase
import o.ChatWindowInputBarBinding
import o.GroupChatWindowBinding
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import o.ReactRouteManager
import java.io.Serializable
import java.util.HashMap

class GroupChatWindowFragment : BaseChatWindowFragment<GroupChatVM>() {

    /**
     * Created on the first getChatWindowPresenter call; every other use goes through ?. and does
     * nothing until then.
     */
    private var groupChatWindowPresenter: GroupChatWindowPresenter? = null
    private var viewBinding: GroupChatWindowBinding? = null
    /**
     * Kept so onDestroyView can dismiss the sheet if it is still attached.
     */
    private var exitAndBlockBottomSheet: BaseBottomSheetFragment<ExitOrBlockUserVM>? = null
    /**
     * Only movement on either axis reaches the presenter, so a callback with dx and dy both zero,
     * which RecyclerView sends after a layout pass, is ignored.
     */
    private val bandScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (dx != 0 || dy != 0) {
                groupChatWindowPresenter?.onBandScrolled()
            }
        }
    }

    override fun getFragmentLayout(): Int {
        return 2131558626
    }

    override fun bindVM(pageVM: GroupChatVM) {
        // The safe call skips the link setup when viewBinding has not been assigned yet;
        // LinkMovementMethod makes links in the muted-user message clickable.
        rootBinding.setVariable(24, pageVM)
        viewBinding?.userMutedMessage?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the root binding is of another type, the safe cast leaves viewBinding null, and every
        // view lookup below then returns null.
        viewBinding = rootBinding as? GroupChatWindowBinding
    }

    override fun getChatMessageRecyclerView(): RecyclerView? {
        // The message list sits inside the included chat window layout, so the lookup returns null
        // if that include is not a ChatWindowBindingBase.
        return (viewBinding?.chatWindowLayout as? ChatWindowBindingBase)?.messageList
    }

    /**
     * Builds the presenter from the app component once and reuses it afterwards; the field is set
     * in the branch just above on the first call, so the !! then reads a non-null value.
     */
    override fun getChatWindowPresenter(): BaseChatWindowPresenter<GroupChatVM> {
        if (groupChatWindowPresenter == null)
            groupChatWindowPresenter = DaggerInjector.getAppComponent().createGroupChatWindowPresenter()
        return groupChatWindowPresenter!!
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This menu item goes to the presenter and consumes the click; any other item falls
        // through to the default handling.
        if (item.itemId == 2131361892) {
            groupChatWindowPresenter?.onMoreOptionClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The presenter is started with the new flow state before the channel is refreshed, so the
     * refresh runs against that state.
     */
    override fun onNewFlowState(flowState: FlowState) {
        groupChatWindowPresenter?.onStart(flowState)
        groupChatWindowPresenter?.refreshChannel()
    }

    /**
     * The presenter is notified first in every case. When this activity is the task root, there is
     * no screen underneath, so it opens the group list flow, finishes, and returns true to consume
     * the press; otherwise false lets default back handling run.
     */
    override fun onBackPressed(): Boolean {
        groupChatWindowPresenter?.onBackPressed()
        if (baseActivity.isTaskRoot) {
            val groupListFlowState = FlowState(FlowStates.CHAT_GROUP_LIST)
            baseActivity.performFlowOperation(groupListFlowState)
            baseActivity.finish()
            return true
        }
        return false
    }

    override fun onDataViewEvent(event: Any?) {
        // The base class sees every event first; the branches below add only this screen's
        // handling.
        super.onDataViewEvent(event)
        when (event) {
            is DataViewEvent -> {
                when (event.id()) {
                    41 -> {
                        updateList()
                    }
                    204 -> {
                        // Resets the React stack to the route named in this screen's flow state
                        val routeName = flowState?.getExtra("routeName") as? String
                        routeName?.let {
                            reactHomeActivity?.openReactRoute(emptyMap<String, Any>(), it, FlipNavigate.RESET)
                        }
                    }
                    33 -> {
                        baseActivity.onBackPressed()
                    }
                    44 -> {
                        // Map.get returns null for a missing key, and toString then yields the
                        // text "null" rather than failing.
                        val payload = event.payload() as? Map<*, *>
                        if (payload != null) {
                            val userId = payload["userId"].toString()
                            val userName = payload["userName"].toString()
                            val isGroupAdmin = payload["isGroupAdmin"] as Boolean
                            // The flag is inverted: a user who is currently an admin (true) gets
                            // the removal alert (false), and a non-admin gets the promotion alert.
                            showAddOrRemoveGroupAdminAlert(userId, userName, !isGroupAdmin)
                        }
                    }
                    28 -> {
                        // Any other payload type shows nothing; otherwise the sheet receives the
                        // inviter's id and name from the view model.
                        val exitAndBlockGroupVM = event.payload() as? ExitOrContinueGroupVM
                        exitAndBlockGroupVM?.run {
                            showExitAndBlockBottomSheet(invitorId, invitorName)
                        }
                    }
                    42 -> {
                        // A String payload is treated as the group id and pushed to the multi-tour
                        // route, tagged with this screen as the source.
                        val interestGroupId = event.payload() as? String
                        interestGroupId?.let {
                            reactHomeActivity?.openReactRoute(
                                    mapOf("groupId" to interestGroupId,
                                            "source" to "group_chat_window"),
                                    ReactRoute.GLmultiTour.name,
                                    FlipNavigate.PUSH
                            )

                        }
                    }
                    301 -> {
                        // The HashMap payload is passed on unchanged as the route parameters.
                        val leaderboardDetailBundle = event.payload() as? HashMap<*, *>
                        leaderboardDetailBundle?.run {
                            reactHomeActivity?.openReactRoute(
                                    this as Map<String, Any?>,
                                    ReactRoute.GROUP_LEADERBOARD_DETAIL.name,
                                    FlipNavigate.PUSH
                            )
                        }
                    }
                }
            }
            is ChatNavigationEvent ->
                when (event.id) {
                    // For navigation events, the id selects the screen, and the event's flow state
                    // supplies the parameters.
                    13 -> {
                        reactHomeActivity?.openGroupJoin(event.flowState, this)
                    }
                    2 -> {
                        reactHomeActivity?.openReactRoute(
                                event.flowState.extras,
                                ReactRoute.ShareGroupInvite.name,
                                FlipNavigate.PUSH
                        )
                    }
                    4 -> {
                        val map = hashMapOf<String, Any?>()
                        // The helper gets an empty map plus the flow state; the map then goes out
                        // as the route parameters, and the returned route's name picks the screen.
                        val route = ReactRouteManager.buildRouteParams(event.flowState, map)
                        reactHomeActivity?.openReactRoute(map, route.name, FlipNavigate.PUSH)
                    }
                    3 -> {
                        val map = hashMapOf<String, Serializable>()
                        // Same pattern as the case above, but the map is typed to hold
                        // Serializable values.
                        val route = ReactRouteManager.putRouteParams(map, event.flowState)
                        reactHomeActivity?.openReactRoute(map, route.name, FlipNavigate.PUSH)
                    }
                    1 -> {
                        val map = hashMapOf<String, Serializable>()
                        // Same pattern again, using a third helper and a Serializable-valued map.
                        val route = ReactRouteManager.fillRouteParams(map, event.flowState)
                        reactHomeActivity?.openReactRoute(map, route.name, FlipNavigate.PUSH)
                    }
                }
        }
    }

    /**
     * Null when another activity hosts this fragment, which turns every React navigation call here
     * into a no-op.
     */
    val reactHomeActivity: ReactHomeActivity?
        get() = baseActivity as? ReactHomeActivity

    private fun updateList() {
        // The missing-adapter check makes setup run once, so repeated list events neither replace
        // the adapter nor add a second scroll listener.
        if (viewBinding != null && viewBinding?.groupLeaderboardLayout?.entryPointBand?.adapter == null) {
            val adapter = BindingRecyclerViewAdapter<UserGlRankVm>()
            val itemBinding = groupChatWindowPresenter?.leaderboardRowItemBinding()
            // If the presenter provides no item binding, nothing is attached, and a later event
            // can try again.
            itemBinding?.run {
                adapter.setItemBinding(this)
                // The items are read once at attach time; a null list from the presenter becomes
                // an empty list.
                adapter.setItems(groupChatWindowPresenter?.getLeaderBoardItems() ?: emptyList())
                viewBinding?.groupLeaderboardLayout?.entryPointBand?.adapter = adapter
                viewBinding?.groupLeaderboardLayout?.entryPointBand?.addOnScrollListener(bandScrollListener)
            }
        }
    }

    fun showAddOrRemoveGroupAdminAlert(
        userId: String,
        userTeamName: String,
        makeGroupAdmin: Boolean
    ) {
        baseActivity?.run {
            val headerText: String
            val descText: String
            val positiveText: String
            // The flag picks the promote or the remove set of strings, and each header and
            // description format string gets the team name inserted.
            if (makeGroupAdmin) {
                headerText = String.format(
                        resources.getString(2131887183), userTeamName
                )
                descText = String.format(
                        resources.getString(2131887181), userTeamName
                )
                positiveText = resources.getString(2131887182)
            } else {
                headerText = String.format(
                        resources.getString(2131887458), userTeamName
                )
                descText = String.format(
                        resources.getString(2131887457), userTeamName
                )
                positiveText = resources.getString(2131887764)
            }
            ConfirmationDialog(
                    this,
                    object : ConfirmationDialog.ButtonClickListener {
                        // Confirming promotes or removes the user through the presenter.
                        // Cancelling only reports a "cancel" event naming the flow, and the cross
                        // button does nothing.
                        override fun onPositiveButtonClicked() {
                            if (makeGroupAdmin) {
                                groupChatWindowPresenter?.makeUserAdmin(userId, userTeamName)
                            } else {
                                groupChatWindowPresenter?.removeGroupAdmin(userId, userTeamName)
                            }
                        }

                        override fun onNegativeButtonClicked() {
                            groupChatWindowPresenter?.sendGroupAdminConfirmationPopupEvent(
                                    "cancel",
                                    if (makeGroupAdmin)
                                        "GroupAdminAdditionFlow"
                                    else
                                        "GroupAdminRemovalFlow"
                            )
                        }

                        override fun onCrossButtonClicked() {
                        }
                    },
                    headerText,
                    descText,
                    positiveText,
                    resources.getString(2131886264),
                    null,
                    null
            ).show()
        }
    }

    private fun showExitAndBlockBottomSheet(invitorId: Int, invitorName: String) {
        // Each call builds a fresh sheet and overwrites the stored reference with it.
        exitAndBlockBottomSheet =
                ExitOrBlockUserBottomSheet().apply {
                    this.invitorName = invitorName
                    // The callbacks forward to the presenter; only exit-and-block passes the
                    // inviter's id, and cancel reports the dismissal.
                    actionListener = (object : ExitOrBlockUserBottomSheet.ActionListener {
                        override fun onExitClicked() {
                            groupChatWindowPresenter?.onExitGroupClicked()
                        }

                        override fun onExitAndBlockedClicked() {
                            groupChatWindowPresenter?.onExitAndBlockClicked(invitorId)
                        }

                        override fun onCancelClicked() {
                            groupChatWindowPresenter?.onPopUpCancelClicked()
                        }

                    })
                }
        // Showing the sheet on the child fragment manager ties it to this fragment's lifecycle.
        exitAndBlockBottomSheet?.show(childFragmentManager, "exit_block_group")
    }

    override fun onDestroyView() {
        // The listener is detached before the view goes away. The sheet is closed with
        // dismissAllowingStateLoss because this can run after instance state has been saved, and
        // only while it is still added.
        viewBinding?.groupLeaderboardLayout?.entryPointBand?.removeOnScrollListener(bandScrollListener)
        exitAndBlockBottomSheet?.apply {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
        super.onDestroyView()
    }

    override fun getInputChatMessageView(): CustomEditTextView? {
        // The input field lives in the included input bar; a non-matching binding type gives null.
        return (viewBinding?.chatInputBarLayout as? ChatWindowInputBarBinding)?.messageEditText
    }

    override fun getReactionOverlayView(): View? {
        // Returns null when viewBinding has not been assigned.
        return viewBinding?.reactionOverlay
    }
}
