package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery

/**
 * Returns the payload read by data, which may be null.
 */
object NonUiContext9 : (Response<MiniProfileQuery.Data>) -> MiniProfileQuery.Data? {
    override operator fun invoke(it: Response<MiniProfileQuery.Data>): MiniProfileQuery.Data? {
        return it.data
    }
}
