package o

import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import io.reactivex.Single

/**
 * The social feature as the chat sheets see it (GifBottomSheetPresenter, the chat window's
 * presenters.TaggedViewEventHandler); app.SocialChatFeature implements it.
 */
interface SocialFeature {
    /** The search tags of a kind (GetSearchQuery), e.g. the GIF sheet's quick tags. */
    fun search(searchTag: SearchTag): Single<GetSearchQuery.Data>

    /** Sends the event to the given trackers (AnalyticsFeature.trackEvent). */
    fun trackEvent(event: NewEvents, vararg trackers: EventTracker)
}
