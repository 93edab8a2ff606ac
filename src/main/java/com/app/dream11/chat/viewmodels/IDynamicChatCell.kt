/*
 * Lets the list load a card's live data and track whether its view is attached.
 */
package com.app.dream11.chat.viewmodels

/**
 * A chat row whose card loads live data: it fetches when shown, and knows whether its view is
 * attached.
 */
interface IDynamicChatCell {
    fun fetchDynamicData()
    fun isAttached(): Boolean
    fun onAttached()
    fun onDetached()
}
