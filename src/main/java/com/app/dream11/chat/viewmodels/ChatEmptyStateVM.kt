/*
 * Backs the empty chat list's view. Its button clicks pass straight to the handler, and the nested
 * pager state forwards each selected page to the page handler given at construction.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import common.PageListener

/**
 * The chat list's empty state (item_chat_list_empty_state): its create-group and start-DM actions,
 * and the pager animation above them, which runs only while it is active and reports each page it
 * shows.
 */
class ChatEmptyStateVM(
    val handler: IChatEmptyStateHandler,
    pageHandler: PageListener.PageHandler
) : BaseObservable() {

    interface IChatEmptyStateHandler {
        fun onCreateGroupClicked()
        fun onStartDMClicked()
    }

    /** The state of the empty state's pager animation. */
    class PagerAnimationVM(val pageHandler: PageListener.PageHandler) {
        /**
         * Starts false; the animation counts as inactive until something sets this.
         */
        val isAnimationActive = ObservableBoolean(false)

        fun onPageSelected(position: Int) {
            pageHandler.onPageSelected(position)
        }
    }

    /**
     * Built once per empty state, sharing the page handler passed to the constructor.
     */
    val pagerAnimationVM = PagerAnimationVM(pageHandler)

    fun onCreateGroupClicked() {
        handler.onCreateGroupClicked()
    }

    fun onStartDMClicked() {
        handler.onStartDMClicked()
    }
}
