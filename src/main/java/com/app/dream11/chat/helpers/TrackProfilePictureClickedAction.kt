/*
 * Sends a ProfilePictureClicked analytics event with the source, the viewed user id and the
 * current time. The helper adds its shared properties before its feature tracker sends the event.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import core.Clock

internal class TrackProfilePictureClickedAction(
    private val source: String,
    private val userId: Int,
    private val helper: ChatEventHelper
) : Function0<Unit> {
    override fun invoke() {
        NewEvents("ProfilePictureClicked", EventCategory.UNKNOWN)
            .addProperty("source", source)
            .addProperty("useridviewed", userId)
            .addProperty("timestamp", Clock.now())
            .apply { helper.addCommonProperties(this) }
            .run { helper.feature.trackEvent(this) }
    }
}
