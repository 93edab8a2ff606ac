/*
 * Maps an Apollo response to its declineMessageRequestV2 value, giving null when data or that
 * field is null.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineMessageRequestMutation

object NonUiContext5 : (Response<DeclineMessageRequestMutation.Data>) -> Boolean? {
    override operator fun invoke(it: Response<DeclineMessageRequestMutation.Data>): Boolean? {
        return it.data?.declineMessageRequestV2
    }
}
