/*
 * Shows the chat list as one paginated RecyclerView built from stacked sub-adapters: a request
 * carousel, a promotion banner and the chat items, plus an empty state and suggested people that
 * can be added and removed. The presenter drives it. onPageVMUpdate builds the adapter tree once,
 * then ResultEvent codes arriving in onDataViewEvent toggle the optional sections, scroll, show or
 * dismiss an action bottom sheet, or open React routes. Lifecycle callbacks work in pairs: onStart
 * and onStop toggle the presenter's animation flag and carry the scroll position across, and
 * onDestroyView undoes what postViewCreated and postPresenterStart registered.
 */
package com.app.dream11.chat.chatlist

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.dream11.R
import com.app.dream11.chat.ChatNotificationHelper
import com.app.dream11.chat.viewmodels.ChatEmptyStateVM
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.social.ui.PopupMenuBottomSheet
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView
import com.garmeza.feature.react.ReactRoute
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.PromiseImpl
import common.ActionMenuOption
import common.BackPressKey
import common.FlowOperationListener
import common.ItemAdapter
import common.ChatItemsAdapter
import o.ChatListBinding
import common.MultiTypeAdapter
import io.reactivex.Observable
import o.PresenterFactory
import common.ResultEvent
import me.tatarka.bindingcollectionadapter2.ItemBinding
import common.extrasMap
import common.BackPressHandler
import java.util.Locale

/**
 * Typed on ChatListVM, the page view model that the presenter delivers through onPageVMUpdate.
 */
class ChatListFragment : 
    BaseFragmentMVP<ChatListVM>() {
    /**
     * Cast from rootBinding in onViewCreated. If rootBinding is not a ChatListBinding this stays
     * null, and every recycler step below silently does nothing.
     */
    private var viewBinding: ChatListBinding? = null
    /**
     * Built on the first onPageVMUpdate that finds the recycler without an adapter, and cleared in
     * onDestroyView so a recreated view builds a fresh one.
     */
    private var mainAdapter: MultiTypeAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Saved in onStop from isScrolledTop and read in onStart, so a list that was left at the top
     * is scrolled back to the top when the screen returns.
     */
    private var isScrolledTopTop: Boolean = false
    private val PAGINATION_THRESHOLD: Int = 2
    private var popupMenuBottomSheet: PopupMenuBottomSheet<ActionMenuOption>? = null
    private var suggestedPeopleAdapter: ItemAdapter<ChatListSuggestedPeopleVM>? = null
    /**
     * The item view looked up right after the empty state is inserted. It is used only when it is
     * a Dream11PagerAnimationView, to start or stop its animation.
     */
    private var emptyStateView: View? = null
    /**
     * Whether mainAdapter contains this adapter is the test used throughout for whether the empty
     * state is showing.
     */
    private var emptyStateAdapter: ItemAdapter<ChatEmptyStateVM>? = null

    override fun getFragmentLayout(): Int = R.layout.fragment_chat_list

    /**
     * Answers false for every group id, including null.
     */
    override fun shouldShowChatNotification(groupId: String?): Boolean = false

    /**
     * Passed to the presenter factory. performFlowOperation opens the flow state's url extra in a
     * web view only when the host is a ReactHomeActivity, and for-result calls go straight to the
     * base activity.
     */
    private val myPromotionViewListener: FlowOperationListener = object : FlowOperationListener {
        override fun performFlowOperation(flowState: FlowState) {
            (baseActivity as? ReactHomeActivity)?.let {
                val action = flowState.getString("url")
                // Lowercasing with Locale.ROOT keeps the mode string independent of the device
                // locale.
                it.openWebView(action, "WEBVIEW".lowercase(Locale.ROOT))
            }
        }

        override fun performFlowOperationForResult(flowState: FlowState): Observable<FlowStateResult> =
            baseActivity.performFlowOperationForResult(flowState)
    }

    /**
     * Lazy, so the presenter is created on first use. getPresenter, the lifecycle observer and the
     * back-press promise all share this one instance.
     */
    private val chatListPresenter: ChatListPresenter by lazy {
        PresenterFactory
            .presenterFactory()
            .create(myPromotionViewListener)
    }

    override fun getPresenter(): ChatListPresenter = chatListPresenter

    override fun postViewCreated(reloadView: Boolean, bundle: Bundle?) {
        setTitle(getString(R.string.message))
        // Removed again in onDestroyView, so each view creation registers the presenter once.
        lifecycle.addObserver(chatListPresenter)
    }

    override fun postPresenterStart() {
        super.postPresenterStart()
        // Runs after the presenter has started and is matched by the unsubscribe in onDestroyView.
        presenter.subscribeForRealtimeUpdates()
    }

    fun onNewGroupInviteFlowState(flowState: FlowState) {
        presenter.onNewGroupInviteFlowState(flowState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stop the empty state animation if it is shown
        mainAdapter?.let { adapter ->
            emptyStateAdapter?.let { emptyAdapter ->
                // Check if empty state is currently shown
                if (adapter.contains(emptyAdapter)) {
                    emptyStateView?.let { view ->
                        // Stop the animation
                        if (view is Dream11PagerAnimationView) {
                            view.stopAnimation()
                        }
                    }
                }
            }
        }

        // Undoes the subscription and the observer registration. Dropping the adapter and view
        // references means the next view gets a recycler with no adapter, and onPageVMUpdate
        // rebuilds it.
        presenter.unsubscribeForRealtimeUpdates()
        lifecycle.removeObserver(chatListPresenter)
        mainAdapter = null
        layoutManager = null
        popupMenuBottomSheet = null
        suggestedPeopleAdapter = null
        emptyStateAdapter = null
        emptyStateView = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_fragment_chat_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val infoItem = menu.findItem(R.id.info)
        // If the menu has no info item this step is skipped. Otherwise the item shows only when
        // the presenter reports DM as enabled.
        infoItem?.isVisible = presenter.isDMEnabled()
        super.onPrepareOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        if (isScrolledTopTop) {
            scrollToTop()
        }
        // Mirrors onStop: the animation flag is switched on only while the empty state is in the
        // list.
        emptyStateAdapter?.let { emptyAdapter ->
            if (mainAdapter?.contains(emptyAdapter) == true) {
                presenter.setAnimationActive(true)
            }
        }
        // When the chat window was opened from a deeplink, a back-press handler is registered. Its
        // promise's resolve callback refreshes the chat list, and no reject callback is given.
        val isFromChatWindowDeeplink = flowState.getExtra("isFromChatWindowDeeplink")
        if (isFromChatWindowDeeplink == true) {
            val promise: Promise =
                PromiseImpl({ chatListPresenter.refreshChatlist() }, null)
            BackPressHandler.addBackPressHandler(
                BackPressKey("CHAT_WINDOW_BACK_PRESS"),
                promise,
            )
        }
    }

    /**
     * Public hooks that let the host stop or restart the presenter's screen work without a
     * lifecycle change.
     */
    fun disconnectSenbird() {
        chatListPresenter.onScreenStopped()
    }

    fun refreshPage() {
        chatListPresenter.onScreenStarted()
    }

    override fun onResume() {
        super.onResume()
        // Chat notifications are cleared on every resume.
        ChatNotificationHelper.clearNotifications(baseActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = rootBinding as? ChatListBinding
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onStop() {
        super.onStop()
        emptyStateAdapter?.let { emptyAdapter ->
            if (mainAdapter?.contains(emptyAdapter) == true) {
                presenter.setAnimationActive(false)
            }
        }
        // Captured in onStop while layoutManager is still set, since onDestroyView nulls it later.
        isScrolledTopTop = isScrolledTop()
    }

    private fun isScrolledTop(): Boolean {
        // True only when the first visible position is 0. It is false while layoutManager is null,
        // which is before the first onPageVMUpdate and after onDestroyView.
        return layoutManager?.let { it.findFirstVisibleItemPosition() == 0 } ?: false
    }

    private fun scrollToTop() {
        // Any exception from scrolling is printed and swallowed.
        try {
            viewBinding?.chatRecyclerView?.scrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPageVMUpdate(vm: ChatListVM?) {
        // The root binding is rebound on every update, including with null. The adapter tree is
        // built only the first time, and later updates rely on the sub-adapters still holding the
        // view model objects passed then.
        rootBinding.setVariable(5, vm)
        vm?.let { viewModel ->
            val adapter = viewBinding?.chatRecyclerView?.adapter
            if (adapter == null) {
                layoutManager = LinearLayoutManager(baseActivity)
                viewBinding?.chatRecyclerView?.layoutManager = layoutManager
                val chatItemsAdapter = ChatItemsAdapter<Any>()
                chatItemsAdapter.add(viewModel.chatListLiveVM.chatList)
                chatItemsAdapter.bind(viewModel.itemBinding)
                emptyStateAdapter = ItemAdapter(R.layout.adapter_chat_list_empty_state, viewModel.emptyStateVM)
                suggestedPeopleAdapter = ItemAdapter(
                    R.layout.item_chat_list_suggested_people,
                    viewModel.suggestedPeopleVM
                )
                // The order of the add calls sets the on-screen order: carousel, banner, then chat
                // items. Later events append suggested people at the end and insert the empty
                // state at index 2.
                mainAdapter = MultiTypeAdapter().apply {
                    add(ItemAdapter(R.layout.component_chat_request_carousal, viewModel.pendingRequestCarousalVM))
                }
                mainAdapter?.add(ItemAdapter(R.layout.adapter_chat_list_banner, viewModel.promotionBannerVM))
                mainAdapter?.add(chatItemsAdapter)
                mainAdapter?.let {
                    viewBinding?.chatRecyclerView?.setPaginatedAdapter(it, viewModel.paginationVM)
                    // Pagination is driven by paginationVM, with a threshold of
                    // PAGINATION_THRESHOLD (2).
                    viewBinding?.chatRecyclerView?.setPaginationThreshold(PAGINATION_THRESHOLD)
                }
            }
        }
    }

    // Handles the events raised by the view model
    override fun onDataViewEvent(event: Any?) {
        super.onDataViewEvent(event)
        // FlowState events go to onFlowStateChange and skip the ResultEvent handling.
        if (event is FlowState) {
            onFlowStateChange(event)
            return
        }
        
        if (event is ResultEvent) {
            // Codes without a branch are ignored, and a payload of the wrong type is dropped by
            // the as? casts.
            when (event.code()) {
                1 -> {
                    // Code 1 scrolls only when the list is near the top. A first visible position
                    // of 0 or 1 scrolls to 0, and a position of 5 keeps the user's place.
                    if (isScrolledTop()) {
                        scrollToTop()
                    } else {
                        layoutManager?.let { lm ->
                            if (lm.findFirstVisibleItemPosition() == 1) {
                                scrollToTop()
                            }
                        }
                    }
                }
                2 -> {
                    // Codes 2 and 7 carry a Boolean that shows or hides the empty state and
                    // suggested people respectively.
                    val shouldShow = event.payload() as? Boolean
                    shouldShow?.let { handleEmptyStateVisibility(it) }
                }
                7 -> {
                    val shouldShow = event.payload() as? Boolean
                    shouldShow?.let { handleSuggestedPeopleVisibility(it) }
                }
                6 -> {
                    // Code 6 builds a bottom sheet from the payload's options, and code 3
                    // dismisses the latest sheet if there is one.
                    val items = event.payload() as? List<ActionMenuOption>
                    items?.let { showPopupMenuBottomSheet(it) }
                }
                3 -> {
                    popupMenuBottomSheet?.dismiss()
                }                
                8 -> {
                    // Codes 8 and 9 push the group or DM chat window route with the flow state's
                    // extras turned into a map. Code 10 passes its payload map unchanged to the
                    // user picker. Nothing opens when the activity is not a ReactHomeActivity.
                    val flowState = event.payload() as? FlowState
                    flowState?.let {
                        (activity as? ReactHomeActivity)?.openRoute(
                            extrasMap.toMap(it.extras),
                            ReactRoute.GroupChatWindow.name,
                            FlipNavigate.PUSH
                        )
                    }
                }
                9 -> {
                    val flowState = event.payload() as? FlowState
                    flowState?.let {
                        (activity as? ReactHomeActivity)?.openRoute(
                            extrasMap.toMap(it.extras),
                            ReactRoute.DMChatWindow.name,
                            FlipNavigate.PUSH
                        )
                    }
                }
                10 -> {
                    val data = event.payload() as? Map<Any, Any>
                    data?.let {
                        (activity as? ReactHomeActivity)?.openRoute(
                            it,
                            ReactRoute.UserPicker.name,
                            FlipNavigate.PUSH
                        )
                    }
                }
            }
        }
    }

    /**
     * Both branches check membership first, so repeated events are no-ops. Showing twice inserts
     * once, and hiding when absent leaves the presenter flag alone.
     */
    private fun handleEmptyStateVisibility(shouldShow: Boolean) {
        if (shouldShow) {
            if (emptyStateAdapter != null && mainAdapter?.contains(emptyStateAdapter!!) == false) {
                // The view holder at position 2 is taken as the empty-state view. If no holder is
                // laid out there yet, emptyStateView stays null and only the presenter flag
                // changes.
                mainAdapter?.addAt(emptyStateAdapter!!, 2)
                emptyStateView = viewBinding?.chatRecyclerView?.findViewHolderForAdapterPosition(
                    2
                )?.itemView
                
                emptyStateView?.let { view ->
                    if (view is Dream11PagerAnimationView) {
                        view.startAnimation()
                    }
                }
                
                presenter.setAnimationActive(true)
            }
        } else {
            if (emptyStateAdapter != null && mainAdapter?.contains(emptyStateAdapter!!) == true) {
                mainAdapter?.remove(emptyStateAdapter!!)
                
                // On hide, the flag goes off, the view's observer is disposed and its animation
                // stopped. Clearing the reference keeps onDestroyView from stopping a stale view.
                presenter.setAnimationActive(false)
                
                emptyStateView?.let { view ->
                    if (view is Dream11PagerAnimationView) {
                        view.disposeObserver()
                        view.stopAnimation()
                    }
                }
                
                emptyStateView = null
            }
        }
    }

    /**
     * Suggested people go at the end, after the chat items, with the same membership checks as the
     * empty state.
     */
    private fun handleSuggestedPeopleVisibility(shouldShow: Boolean) {
        if (shouldShow) {
            if (suggestedPeopleAdapter != null && mainAdapter?.contains(suggestedPeopleAdapter!!) == false) {
                mainAdapter?.add(suggestedPeopleAdapter!!)
            }
        } else {
            if (suggestedPeopleAdapter != null && mainAdapter?.contains(suggestedPeopleAdapter!!) == true) {
                mainAdapter?.remove(suggestedPeopleAdapter!!)
            }
        }
    }

    private fun showPopupMenuBottomSheet(items: List<ActionMenuOption>) {
        // Each call builds a new sheet and stores it, so code 3 and onDestroy act on the most
        // recent one.
        popupMenuBottomSheet = PopupMenuBottomSheet<ActionMenuOption>().apply {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.DynamicViewBottomSheetDialogTheme)
        }
        // Every option is bound with the item_action_mode_icon layout under binding variable id
        // 49.
        popupMenuBottomSheet?.setItems(items, ItemBinding.of { itemBinding, _, _ ->
            itemBinding.set(
                49,
                R.layout.item_action_mode_icon
            )
        })
        popupMenuBottomSheet?.show(baseActivity.supportFragmentManager, "group_list_fab_action_dialog")
    }

    override fun onDestroy() {
        // dismissAllowingStateLoss is used because onDestroy can run after state is saved, when a
        // plain dismiss throws IllegalStateException. The sheet is dismissed only if it is added.
        popupMenuBottomSheet?.let {
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
        super.onDestroy()
    }
}
