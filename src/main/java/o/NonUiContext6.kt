package o

import com.app.dream11.core.service.graphql.api.DiscountDetailsQuery

/**
 * Returns the payload read by valueOf(), which may be null.
 */
object NonUiContext6 : (onRetainNonConfigurationInstance<DiscountDetailsQuery.Data>) -> DiscountDetailsQuery.Data? {
    override operator fun invoke(it: onRetainNonConfigurationInstance<DiscountDetailsQuery.Data>): DiscountDetailsQuery.Data? {
        return it.valueOf()
    }
}
