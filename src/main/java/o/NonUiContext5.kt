package o

import com.app.dream11.core.service.graphql.api.Social.chat.DeclineMessageRequestMutation

object NonUiContext5 : (onRetainNonConfigurationInstance<DeclineMessageRequestMutation.Data>) -> Boolean? {
    override operator fun invoke(it: onRetainNonConfigurationInstance<DeclineMessageRequestMutation.Data>): Boolean? {
        // A null payload yields null instead of reading declineMessageRequestV2.
        return it.valueOf()?.declineMessageRequestV2
    }
}
