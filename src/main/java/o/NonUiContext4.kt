package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation

/**
 * Returns the payload read by data, which may be null.
 */
object NonUiContext4 : (Response<DeclineAndBlockRequestMutation.Data>) -> DeclineAndBlockRequestMutation.Data? {
    override operator fun invoke(it: Response<DeclineAndBlockRequestMutation.Data>): DeclineAndBlockRequestMutation.Data? {
        return it.data
    }
}
