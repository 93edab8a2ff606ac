package o

import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery

/**
 * Returns the payload read by valueOf(), which may be null.
 */
object NonUiContext9 : (onRetainNonConfigurationInstance<MiniProfileQuery.Data>) -> MiniProfileQuery.Data? {
    override operator fun invoke(it: onRetainNonConfigurationInstance<MiniProfileQuery.Data>): MiniProfileQuery.Data? {
        return it.valueOf()
    }
}
