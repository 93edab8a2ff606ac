package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation

/**
 * Returns the payload read by data, which may be null.
 */
object NonUiContext40 : (Response<VerifyMobileValidateOTPMutation.Data>) -> VerifyMobileValidateOTPMutation.Data? {
    override operator fun invoke(it: Response<VerifyMobileValidateOTPMutation.Data>): VerifyMobileValidateOTPMutation.Data? {
        return it.data
    }
}
