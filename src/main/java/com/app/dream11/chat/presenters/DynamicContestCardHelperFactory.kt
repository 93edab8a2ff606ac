/*
 * Singleton function object that returns a new DynamicContestCardHelper on every call.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.helpers.DynamicContestCardHelper

internal object DynamicContestCardHelperFactory : () -> DynamicContestCardHelper {
    override fun invoke() = DynamicContestCardHelper()
}
