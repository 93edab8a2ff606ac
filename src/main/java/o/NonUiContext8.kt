package o

import com.app.dream11.core.service.graphql.api.MeQuery

/**
 * Returns the payload read by valueOf(), which may be null.
 */
object NonUiContext8 : (onRetainNonConfigurationInstance<MeQuery.Data>) -> MeQuery.Data? {
    override operator fun invoke(it: onRetainNonConfigurationInstance<MeQuery.Data>): MeQuery.Data? {
        return it.valueOf()
    }
}
