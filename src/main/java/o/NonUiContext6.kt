package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.DiscountDetailsQuery

/**
 * Returns the payload read by data, which may be null.
 */
object NonUiContext6 : (Response<DiscountDetailsQuery.Data>) -> DiscountDetailsQuery.Data? {
    override operator fun invoke(it: Response<DiscountDetailsQuery.Data>): DiscountDetailsQuery.Data? {
        return it.data
    }
}
