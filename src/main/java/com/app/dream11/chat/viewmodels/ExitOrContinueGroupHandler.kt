/*
 * Lets the pop-up report which of its two buttons was pressed.
 */
package com.app.dream11.chat.viewmodels

/** The choices on the pop-up that asks a user added to an inactive group to stay or leave. */
interface ExitOrContinueGroupHandler {
    fun onGroupExitClicked()

    fun onContinueClicked()
}
