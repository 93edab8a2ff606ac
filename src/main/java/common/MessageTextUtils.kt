package common

import android.text.Editable

/** Turns the typed text of a chat message into the text that is sent. */
object MessageTextUtils {
    /** The typed text without leading and trailing blanks, as the chat window sends it. */
    @JvmStatic
    fun format(text: Editable): String = text.toString().trim()
}
