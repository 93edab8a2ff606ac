/*
 * Holds the toolbar's bound texts and image in observable fields and forwards every toolbar click
 * to the Handler.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.ObservableField

/**
 * The one-to-one chat window's toolbar: the chat's title and picture (set when the channel is
 * known), a third text, whether the minimize button and the menu show, and the handler of its
 * clicks.
 */
class ChatToolbarVM(
    title: String?,
    pic: String?,
    subTitle: String?,
    val showMinimizeButton: Boolean,
    val handler: Handler,
    val showMenuBar: Boolean
) {
    /**
     * Each value starts as the constructor argument, which may be null, and updates the bound view
     * whenever it is set later.
     */
    val chatTitle: ObservableField<String> = ObservableField(title)
    val chatPic: ObservableField<String> = ObservableField(pic)
    val chatSubTitle: ObservableField<String> = ObservableField(subTitle)

    /**
     * Each click method only delegates to the handler, so the handler owns all behaviour.
     */
    fun onBackClicked() = handler.onBackClicked()

    fun onMinimizeClick() = handler.onMinimizeClick()

    fun onMenuItemClicked() = handler.onMenuItemClicked()

    fun onToolBarClick() = handler.onToolBarClick()

    /** The toolbar's clicks; the one-to-one chat presenter answers them. */
    interface Handler {
        fun onBackClicked()
        fun onMinimizeClick()
        fun onMenuItemClicked()
        fun onToolBarClick()
    }
}
