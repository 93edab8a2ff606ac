package o

import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation

/**
 * Returns the payload read by valueOf(), which may be null.
 */
object NonUiContext39 : (onRetainNonConfigurationInstance<VerifyMobileSendOTPMutation.Data>) -> VerifyMobileSendOTPMutation.Data? {
    override operator fun invoke(it: onRetainNonConfigurationInstance<VerifyMobileSendOTPMutation.Data>): VerifyMobileSendOTPMutation.Data? {
        return it.valueOf()
    }
}
