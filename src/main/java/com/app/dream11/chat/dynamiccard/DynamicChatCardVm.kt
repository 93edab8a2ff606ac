/*
 * Base for chat cards that fetch their own data. It guards fetches with two flags that it only
 * reads, so fetchDataOp must set them, and it tracks whether the row is attached.
 */
package com.app.dream11.chat.dynamiccard

import com.app.dream11.chat.viewmodels.IDynamicChatCell

/**
 * A chat card that loads live data through fetchDataOp when its row is shown: no fetch starts while
 * one is running or once the data has loaded (a failed fetch clears both flags, so the next showing
 * fetches again).
 */
abstract class DynamicChatCardVm(private val fetchDataOp: (DynamicChatCardVm) -> Unit) : IDynamicChatCell {
    var dynamicDataLoading: Boolean = false
    /**
     * Null before any fetch has finished; only true blocks further fetches.
     */
    var dataLoaded: Boolean? = null
    private var attached = false

    override fun fetchDynamicData() {
        // The card passes itself so the operation can set the flags on the card it loads.
        if (!dynamicDataLoading && dataLoaded != true) fetchDataOp(this)
    }

    override fun isAttached(): Boolean = attached

    override fun onAttached() {
        attached = true
    }

    override fun onDetached() {
        attached = false
    }
}
