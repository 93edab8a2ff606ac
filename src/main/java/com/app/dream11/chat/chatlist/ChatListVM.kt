/*
 * Backs a chat list screen through data binding. It builds a live list model and child view models
 * for banners, pending requests, suggested people and the empty state, and routes their callbacks
 * to one optional ChatListHandler. List size comes in from the live model's onListUpdate and is
 * stored in chatListSize, where combined streams derive the loading, error, empty and add-group
 * flags. Every handler call is a safe call, so with a null handler user actions do nothing.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import com.app.dream11.BR
import com.app.dream11Pro.R
import androidx.databinding.ObservableBoolean
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.chat.viewmodels.ChatEmptyStateVM
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.ui.databinding.RxObservableField
import io.reactivex.Observable
import o.OnItemsVisibleListener as BannerListener
import com.app.dream11.model.ErrorModel
import common.PageListener
import o.PendingRequestCallback
import common.RecommendedProfileCallback
import common.ResourceProvider
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ChatListVM(
    val handler: ChatListHandler?,
    val resourceProvider: ResourceProvider,
    val paginationListener: PaginationRecyclerView.PaginationListener?,
    val channelEventObservable: () -> Observable<ChannelData>,
    val shouldShowH2HBand: Boolean,
    val shouldShowBanners: Boolean,
    val listener: BannerListener,
    val scrollDuration: Long = 0,
    val shouldShowGLBand: Boolean
) : BaseObservable() {

    interface ChatListHandler {
        fun onGroupItemClicked(item: ChatListItemVM?)
        fun listScrollToTop()
        fun showHideEmptyState(show: Boolean)
        fun showSuggestedPeople(show: Boolean)
        fun onPullToRefresh()
        fun onCreateGroupRequested()
        fun onStartDMRequested()
        fun onRetryClicked()
        fun progressBarVisibility(visible: Boolean)
        fun showErrorMessage(errorModel: ErrorModel?)
        fun showFABOptionPopup()
        fun showWarningMessage(errorMsg: String)
        fun onPageSelected(position: Int)
    }

    /**
     * Written only inside the isErrorStateToBeShown combiner, so it changes only when that
     * combined stream produces a value.
     */
    var isEmptyStateToBeShown: Boolean = false
    val chatListSize: RxObservableField<Int> = RxObservableField(0)

    /**
     * Suggested people are shown for sizes up to and including this value: size 5 shows them, size
     * 6 hides them.
     */
    val suggestPeopleVisibilityThreshold = 5

    /**
     * onListUpdate is routed into this view model so its flags update; the other events go
     * straight to the handler.
     */
    private val chatListListHandler = object : ChatListLiveVM.ChatListLiveHandler {
        override fun onItemClicked(item: ChatListItemVM) {
            handler?.onGroupItemClicked(item)
        }

        override fun onListUpdate(size: Int) {
            this@ChatListVM.onListUpdate(size)
        }

        override fun listScrollToTop() {
            handler?.listScrollToTop()
        }

    }

    /**
     * Declared after chatListListHandler because property initializers run in order, and an
     * earlier reference would pass an uninitialized value.
     */
    val chatListLiveVM = ChatListLiveVM(
        channelEventObservable = channelEventObservable,
        resourceProvider = resourceProvider,
        shouldShowH2HBand = shouldShowH2HBand,
        shouldShowGLBand = shouldShowGLBand,
        chatListListHandler = chatListListHandler
    )

    private val pagerAnimationHandler = object : PageListener.PageHandler {
        override fun onPageSelected(position: Int) {
            handler?.onPageSelected(position)
        }
    }

    private val emptyStateHandler =
        object : ChatEmptyStateVM.IChatEmptyStateHandler {
            override fun onCreateGroupClicked() {
                handler?.onCreateGroupRequested()
            }

            override fun onStartDMClicked() {
                handler?.onStartDMRequested()
            }

        }

    /**
     * Each row binds its ChatListItemVM to the BR.item variable of adapter_chat_list_item.
     */
    var itemBinding: ItemBinding<ChatListItemVM> = ItemBinding.of<ChatListItemVM>(
        BR.item,
        R.layout.adapter_chat_list_item
    )
    val hasError = RxObservableField(false)
    val isLoading = RxObservableField(true)
    val isPaginationEnabled = ObservableBoolean(false)
    /**
     * True only for an empty list that is still loading: size 0 with loading true gives true,
     * while size 3 with loading true gives false, so existing rows stay visible.
     */
    val isLoadingStateToBeShown: RxObservableField<Boolean> = RxObservableField(
        Observable.combineLatest(
            chatListSize.asObservable(),
            isLoading.asObservable(),
            { listSize, loading ->
                listSize == 0 && loading
            }
        ))
    // Also keeps isEmptyStateToBeShown in sync with the latest list, loading and error values
    val isErrorStateToBeShown: RxObservableField<Boolean> = RxObservableField(
        Observable.combineLatest(
            chatListSize.asObservable(),
            isLoading.asObservable(),
            hasError.asObservable(),
            { listSize, loading, error ->
                isEmptyStateToBeShown = listSize == 0 && loading.not() && error.not()
                // The error view needs an empty, finished, failed load. Size 0, loading false and
                // error false sets the empty flag and returns false; the same values with error
                // true clear the empty flag and return true.
                listSize == 0 && loading.not() && error
            }
        ))
    /**
     * The add-group button appears once the list holds at least one item.
     */
    val isAddGroupButtonToBeShown: RxObservableField<Boolean> =
        RxObservableField(chatListSize.asObservable().map { x -> x > 0 })
    val emptyStateVM: ChatEmptyStateVM = ChatEmptyStateVM(emptyStateHandler, pagerAnimationHandler)

    val showSwipeToRefresh = ObservableBoolean(false)
    val pullToRefresh: () -> Unit = { handler?.onPullToRefresh() }

    var paginationVM: PaginationVM = PaginationVM()


    val pendingRequestCallback = object : PendingRequestCallback {
        // The elvis operator turns a null handler into Unit, which matches the callback's return
        // type.
        override fun showHideProgressBar(show: Boolean) = handler?.progressBarVisibility(show) ?: Unit

        override fun showErrorMessage(errorMessage: ErrorModel) = handler?.showErrorMessage(errorMessage) ?: Unit
    }
    val pendingRequestCarousalVM = PendingRequestCarousalVM(pendingRequestCallback)

    val promotionBannerVM = ChatListBannerVM(shouldShowBanners, listener, scrollDuration)

    val recommendedProfileCallback = object : RecommendedProfileCallback {
        // Only warnings reach the handler; success and error callbacks do nothing.
        override fun onSuccess(message: String) = Unit

        override fun showWarningMessage(message: String) = handler?.showWarningMessage(message) ?: Unit

        override fun onError(error: ErrorModel) = Unit
    }

    val suggestedPeopleVM = ChatListSuggestedPeopleVM(recommendedProfileCallback)

    val chatListFABClicked: () -> Unit = {
        handler?.showFABOptionPopup()
    }

    fun onRetryClick() {
        handler?.onRetryClicked()
    }

    /**
     * chatListSize is set before isEmptyStateToBeShown is read, because that flag is recomputed
     * only when the combined stream sees the new size.
     */
    fun onListUpdate(size: Int) {
        chatListSize.set(size)
        pendingRequestCarousalVM.chatListFilled.set(size > 0)
        handler?.showHideEmptyState(isEmptyStateToBeShown)
        suggestedPeopleVM.chatListSize.set(size)
        // For example, size 3 asks the handler to show suggested people, and size 8 asks it to
        // hide them.
        handler?.showSuggestedPeople(size <= suggestPeopleVisibilityThreshold)

    }

    /**
     * The request is ignored while the empty state is hidden, so the pager animation keeps
     * whatever state it had before.
     */
    fun setAnimationActive(active: Boolean) {
        if(isEmptyStateToBeShown)
            emptyStateVM.pagerAnimationVM.isAnimationActive.set(active)
    }
}
