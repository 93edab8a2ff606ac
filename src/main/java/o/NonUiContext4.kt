package o

import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation

/**
 * Returns the payload read by valueOf(), which may be null.
 */
object NonUiContext4 : (onRetainNonConfigurationInstance<DeclineAndBlockRequestMutation.Data>) -> DeclineAndBlockRequestMutation.Data? {
    override operator fun invoke(it: onRetainNonConfigurationInstance<DeclineAndBlockRequestMutation.Data>): DeclineAndBlockRequestMutation.Data? {
        return it.valueOf()
    }
}
