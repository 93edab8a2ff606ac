package o

import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.type.SearchTag
import io.reactivex.Single

/**
 * The social feature as the chat sheets see it (GifBottomSheetPresenter); app.SocialChatFeature
 * implements it.
 */
interface SocialFeature {
    /** The search tags of a kind (GetSearchQuery), e.g. the GIF sheet's quick tags. */
    fun search(searchTag: SearchTag): Single<GetSearchQuery.Data>
}
