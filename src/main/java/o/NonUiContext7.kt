package o

import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery

/**
 * Returns the payload read by valueOf(), which may be null.
 */
object NonUiContext7 : (onRetainNonConfigurationInstance<FetchMatchInfoFromTourIdQuery.Data>) -> FetchMatchInfoFromTourIdQuery.Data? {
    override operator fun invoke(it: onRetainNonConfigurationInstance<FetchMatchInfoFromTourIdQuery.Data>): FetchMatchInfoFromTourIdQuery.Data? {
        return it.valueOf()
    }
}
