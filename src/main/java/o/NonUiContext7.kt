package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery

/**
 * Returns the payload read by data, which may be null.
 */
object NonUiContext7 : (Response<FetchMatchInfoFromTourIdQuery.Data>) -> FetchMatchInfoFromTourIdQuery.Data? {
    override operator fun invoke(it: Response<FetchMatchInfoFromTourIdQuery.Data>): FetchMatchInfoFromTourIdQuery.Data? {
        return it.data
    }
}
