/*
 * A single-value enum, so any state check on it always sees SENT.
 */
package com.app.dream11.chat.models

/** The sending state of a message in the chat window; the code shows only SENT. */
enum class ChatMessageState {
    SENT
}
