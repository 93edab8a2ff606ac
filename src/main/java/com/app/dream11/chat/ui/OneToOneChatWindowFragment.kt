/*
 * Shows a one-to-one chat screen on top of the shared chat window fragment: it hands the base
 * class this layout's message list, input field and reaction overlay, and passes taps to a
 * presenter created on first use. The presenter reports back through onViewEvent and
 * onDataViewEvent, and these open confirmation dialogs, open the block-user sheet or navigate
 * through the hosting ReactHomeActivity. The view getters only return views after onViewCreated
 * has stored the binding. The more-options item stays hidden until a data event of type 5 carrying
 * true makes it visible.
 */
package com.app.dream11.chat.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheet
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState
import com.app.dream11.ui.CustomEditTextView
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable
import java.util.Locale
import common.BlockUserBottomSheetVM
import common.ChatDataEvent
import common.ChatOptionEvent
import common.ChatReactRouteMapper
import o.ConfirmationDialog
import o.ChatWindowBindingBase
import o.ChatWindowInputBarBinding
import common.OneToOneChatWindowBinding
import common.createRemoveGroupAction

class OneToOneChatWindowFragment : BaseChatWindowFragment<OneToOneChatVM>() {
    /**
     * Built by invoking the function returned from createRemoveGroupAction the first time it is
     * read, so every callback, dialog and the base class share one presenter instance.
     */
    private val oneToOneChatWindowPresenter: OneToOneChatWindowPresenter by lazy {
        createRemoveGroupAction().invoke()
    }
    /**
     * Stays null until onViewCreated runs, and also stays null if the root binding is another
     * type, so every view getter below returns null in that case.
     */
    private var viewBinding: OneToOneChatWindowBinding? = null
    /**
     * Replaced with a new sheet each time showBlockUserDialog finds an opponent.
     */
    private var blockUserBottomSheet: NewBottomSheetFragment<BlockUserBottomSheetVM>? = null
    /**
     * Fragment tag used when the block sheet is added to childFragmentManager.
     */
    private val popupBlockUser = "block_user"
    /**
     * Kept so that later data events can change the item's visibility; while it is null those
     * changes do nothing.
     */
    private var menuItem: MenuItem? = null

    override fun bindVM(pageVM: OneToOneChatVM) {
        // 60 is the binding variable id of the page view model
        rootBinding.setVariable(60, pageVM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The as? cast gives null instead of throwing when rootBinding is not this screen's
        // binding.
        viewBinding = rootBinding as? OneToOneChatWindowBinding
    }

    override fun getChatMessageRecyclerView(): RecyclerView? {
        // Returns null when either the binding or its chatWindow is missing; otherwise returns
        // messageList through a cast that also yields null for other binding types.
        return if (viewBinding == null || viewBinding?.chatWindow == null) {
            null
        } else {
            (viewBinding?.chatWindow as? ChatWindowBindingBase)?.messageList
        }
    }

    override fun getInputChatMessageView(): CustomEditTextView? {
        return (viewBinding?.inputBar as? ChatWindowInputBarBinding)?.messageEditText
    }

    override fun getFragmentLayout(): Int = R.layout.one_to_one_chat_window_layout

    override fun getChatWindowPresenter(): BaseChatWindowPresenter<OneToOneChatVM> {
        return oneToOneChatWindowPresenter
    }

    override fun getReactionOverlayView(): View? = viewBinding?.reactionOverlay

    /**
     * The presenter is told about every back press first. When the activity is the root of its
     * task, a flow to the chat group list is started and the activity finishes, and true marks the
     * press as handled. Otherwise false leaves back handling to the caller.
     */
    override fun onBackPressed(): Boolean {
        oneToOneChatWindowPresenter.onBackPressed()
        if (getBaseActivity().isTaskRoot) {
            getBaseActivity().performFlowOperation(FlowState(FlowStates.CHAT_GROUP_LIST))
            getBaseActivity().finish()
            return true
        }
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menuItem = menu.findItem(R.id.more_options)
        // Hidden each time the menu is prepared, so a re-prepare hides the item again until the
        // next type 5 event.
        menuItem?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.more_options -> {
                // Returning true consumes the tap; every other item goes to the superclass.
                oneToOneChatWindowPresenter.onMoreOptionClicked()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onViewEvent(event: Any?) {
        // Only ChatOptionEvent is handled: action 7 opens the exit dialog, action 8 opens the
        // block sheet, and any other action or event type is ignored.
        if (event is ChatOptionEvent) {
            when (event.getAction()) {
                7 -> showExitChatDialog()
                8 -> showBlockUserDialog()
                else -> {}
            }
        }
    }

    private fun showExitChatDialog() {
        // When the fragment has no context no dialog is shown; inside the block, this is the
        // Context.
        context?.apply {
            val listener = object : ConfirmationDialog.Listener {
                override fun onNegativeButtonClicked() {
                    // Cancel only records a popup event with "cancel" and "exit_chat"; the cross
                    // button does nothing.
                    oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent(
                        "cancel",
                        "exit_chat"
                    )
                }

                override fun onPositiveButtonClicked() {
                    oneToOneChatWindowPresenter.exitChat()
                }
                override fun onCrossButtonClicked() = Unit
            }
            ConfirmationDialog(
                this,
                listener,
                resources.getString(R.string.exit_chat_title),
                java.lang.String.format(
                    Locale.getDefault(),
                    resources.getString(R.string.exit_chat_desc),
                    oneToOneChatWindowPresenter.getOpponentName()
                ),
                resources.getString(R.string.exit),
                resources.getString(R.string.cancel),
                null,
                null
            ).show()
        }
    }

    private fun showBlockUserDialog() {
        // Nothing is shown when the channel or its opponent is null.
        oneToOneChatWindowPresenter.getOneToOneChatChannel()?.opponent?.let {
            blockUserBottomSheet = BlockUserBottomSheet(oneToOneChatWindowPresenter.blockUserResultCallback).apply {
                flowState =
                    BlockUserBottomSheetFlowState(
                        it.dream11UserId, oneToOneChatWindowPresenter.userGuid.orEmpty(), it.teamName,
                        oneToOneChatWindowPresenter.getSourceFromFlowState()
                    )
            }
            blockUserBottomSheet?.show(childFragmentManager, popupBlockUser)
        }
    }

    override fun onDataViewEvent(event: Any?) {
        // The base class handles the event first; this method then reacts to the chat-specific
        // types.
        super.onDataViewEvent(event)
        when (event) {
            is ChatDataEvent -> {
                when (event.getType()) {
                    5 -> {
                        (event.getData() as? Boolean)?.let {
                            menuItem?.isVisible = it
                        }
                    }
                    // requireContext throws IllegalStateException if the fragment is not attached.
                    201 -> showBlockUserPopupDialog(requireContext())
                    202 -> showDismissMessageRequestPopupDialog(requireContext())
                    33 -> {
                        // Type 33 hands the event to the activity's own back handling, which calls
                        // this fragment's onBackPressed only if the activity routes it there.
                        getBaseActivity().onBackPressed()
                    }
                    40 -> {
                        // Type 40 pushes the Head2HeadBottomSheet route, using the event data as
                        // its parameters.
                        getRNHomeActivity()?.navigateToRoute(
                            event.getData() as Map<String, Serializable>,
                            ReactRoute.Head2HeadBottomSheet.name,
                            FlipNavigate.PUSH
                        )
                    }
                    // Type 204 resets navigation to the route named in the flow state's
                    // "routeName" extra; it is skipped when that extra is missing or not a String,
                    // or when the host is not a ReactHomeActivity.
                    204 -> {
                        (getFlowState()?.getExtra("routeName") as? String)?.let { _routerName ->
                            (baseActivity as? ReactHomeActivity)?.navigateToRoute(
                                emptyMap<String, Any>(),
                                _routerName,
                                FlipNavigate.RESET
                            )
                        }
                    }
                }
            }

            is ChatNavigationEvent -> {
                when (event.getId()) {
                    7 -> {
                        // resolveMessageRequestRoute fills this map while choosing the route, and
                        // the filled map is then sent as the route's parameters.
                        val rnFlowData: MutableMap<String, Any> = hashMapOf()
                        val reactRoute =
                            ChatReactRouteMapper.resolveMessageRequestRoute(
                                event.getFlowState() as MessageRequestFormFlowstate,
                                rnFlowData
                            )
                        getRNHomeActivity()?.navigateToRoute(
                            rnFlowData,
                            reactRoute.name,
                            FlipNavigate.PUSH
                        )
                    }
                    5 -> {
                        val rnFlowData: MutableMap<String, Serializable> = hashMapOf()
                        // resolveRoute can return null, and then no navigation happens.
                        val reactRoute = ChatReactRouteMapper.resolveRoute(event.getFlowState(), rnFlowData)
                        reactRoute?.let {
                            getRNHomeActivity()?.navigateToRoute(
                                rnFlowData,
                                reactRoute.name,
                                FlipNavigate.PUSH
                            )
                        }
                    }
                    // Id 13 passes the event's flow state straight to the host activity.
                    13 -> {
                        (baseActivity as? ReactHomeActivity)?.navigateToFlowState(
                            event.getFlowState()
                        )
                    }
                }
            }
        }
    }

    /**
     * Confirming calls rejectAndBlockOpponent; cancel only records "cancel" with "block_message".
     * The title is formatted with the opponent name.
     */
    private fun showBlockUserPopupDialog(context: Context) {
        val listener = object : ConfirmationDialog.Listener {
            override fun onNegativeButtonClicked() {
                oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent("cancel", "block_message")
            }

            override fun onPositiveButtonClicked() {
                oneToOneChatWindowPresenter.rejectAndBlockOpponent()
            }
            override fun onCrossButtonClicked() = Unit
        }
        ConfirmationDialog(
            context,
            listener,
            context.resources.getString(R.string.block_popup_title, oneToOneChatWindowPresenter.getOpponentName()),
            context.resources.getString(R.string.block_popup_subtitle),
            context.resources.getString(R.string.block_capitalize),
            context.resources.getString(R.string.cancel),
            null,
            null
        ).show()
    }

    /**
     * Confirming calls rejectChannelInvitation; cancel only records "cancel" with
     * "reject_message". The cross button does nothing.
     */
    private fun showDismissMessageRequestPopupDialog(context: Context) {
        val listener = object : ConfirmationDialog.Listener {

            override fun onNegativeButtonClicked() {
                oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent("cancel", "reject_message")
            }

            override fun onPositiveButtonClicked() {
                oneToOneChatWindowPresenter.rejectChannelInvitation()
            }
            override fun onCrossButtonClicked() = Unit
        }
        ConfirmationDialog(
            context,
            listener,
            context.resources.getString(R.string.dismiss_popup_title),
            context.resources.getString(R.string.dismiss_popup_subtitle),
            context.resources.getString(R.string.dismiss),
            context.resources.getString(R.string.cancel),
            null,
            null
        ).show()
    }

    /**
     * Returns null when the fragment is detached or its host is not a ReactHomeActivity, so the
     * navigation calls above are then skipped.
     */
    fun getRNHomeActivity(): ReactHomeActivity? {
        return activity as? ReactHomeActivity
    }
}
