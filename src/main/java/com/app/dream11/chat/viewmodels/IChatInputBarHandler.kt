/*
 * Lists the input bar's typing, send and attachment actions, which the chat screen implements.
 */
package com.app.dream11.chat.viewmodels

import common.MessageAttachment

/** What the chat window's input bar asks of its screen. */
interface IChatInputBarHandler {
    fun onUserMessageTyping(text: String)

    /**
     * attachment is null when the message carries none.
     */
    fun onSendTextMessageRequested(message: String, attachment: MessageAttachment?)

    fun onAddImageClick()

    fun onAddGIFClick()

    fun onCreateContestClick()
}
