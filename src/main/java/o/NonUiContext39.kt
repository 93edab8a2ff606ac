package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation

/**
 * Returns the payload read by data, which may be null.
 */
object NonUiContext39 : (Response<VerifyMobileSendOTPMutation.Data>) -> VerifyMobileSendOTPMutation.Data? {
    override operator fun invoke(it: Response<VerifyMobileSendOTPMutation.Data>): VerifyMobileSendOTPMutation.Data? {
        return it.data
    }
}
