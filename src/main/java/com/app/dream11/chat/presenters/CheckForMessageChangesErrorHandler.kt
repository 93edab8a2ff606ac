package com.app.dream11.chat.presenters

/**
 * Swallows every throwable, so a failed change check leaves the chat as it was and reports
 * nothing.
 */
internal object CheckForMessageChangesErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // errors while checking for message changes are ignored
    }
}
