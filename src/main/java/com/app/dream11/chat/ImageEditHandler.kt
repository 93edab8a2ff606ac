/*
 * EditChatImageVM holds one of these, possibly null, for the editor's send, cancel and rotate
 * buttons.
 */
package com.app.dream11.chat

/** What the chat image editor's buttons ask of its presenter. */
interface ImageEditHandler {
    fun onSendClick()

    fun onCancelClick()

    fun onRotateClick()
}
