/*
 * A bindable model whose only action is to bump a counter, so observers react to each change
 * rather than to any particular value.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import o.PendingRequestCallback

/**
 * The chat list's row of pending requests (component_chat_request_carousal): whether the list
 * under it has chats, and each request to reload the requests, which the carousel component hears
 * through refreshCount. The callback hears the progress and errors of answering a request.
 */
class PendingRequestCarousalVM(val callback: PendingRequestCallback?) : BaseObservable() {

    /**
     * False until it is set from outside; this class never changes it.
     */
    val chatListFilled = ObservableBoolean(false)

    /** Counts the reload requests; each change asks the carousel to reload. */
    val refreshCount = ObservableInt(0)

    fun refreshPendingRequest() {
        // Each call yields a new value, for example 0, then 1, then 2, so the observer is notified
        // every time.
        refreshCount.set(refreshCount.get() + 1)
    }
}
