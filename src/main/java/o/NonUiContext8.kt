package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.MeQuery

/**
 * Returns the payload read by data, which may be null.
 */
object NonUiContext8 : (Response<MeQuery.Data>) -> MeQuery.Data? {
    override operator fun invoke(it: Response<MeQuery.Data>): MeQuery.Data? {
        return it.data
    }
}
