/*
 * Singleton function object that returns a new AutomaticContestHelper on every call.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.helpers.AutomaticContestHelper

internal object AutomaticContestHelperFactory : () -> AutomaticContestHelper {
    override fun invoke() = AutomaticContestHelper()
}
