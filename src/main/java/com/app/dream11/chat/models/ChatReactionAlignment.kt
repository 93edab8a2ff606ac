/*
 * A plain enum declared left to right, so ordinals 0, 1 and 2 follow the window's width.
 */
package com.app.dream11.chat.models

/** Where the reaction picker opens along the width of the chat window. */
enum class ChatReactionAlignment {
    LEFT,
    CENTER,
    RIGHT
}
