package o

import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation

/**
 * Returns the payload read by valueOf(), which may be null.
 */
object NonUiContext40 : (onRetainNonConfigurationInstance<VerifyMobileValidateOTPMutation.Data>) -> VerifyMobileValidateOTPMutation.Data? {
    override operator fun invoke(it: onRetainNonConfigurationInstance<VerifyMobileValidateOTPMutation.Data>): VerifyMobileValidateOTPMutation.Data? {
        return it.valueOf()
    }
}
