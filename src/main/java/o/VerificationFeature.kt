/*
 * Backs the mobile-number check in three steps. verifyMobile asks LoginApi to send a code,
 * resendOtp asks it to validate the code the user typed, and saveMobileNumber writes the verified
 * number into the inherited preferences. Both requests return LoginApi's Observable as it is, so
 * subscribing and threading are up to the caller.
 */
package o

import com.app.dream11.core.service.LoginApi
import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation
import com.app.dream11.model.IAppDataProvider
import shared.ServiceProvider
import io.reactivex.Observable

/**
 * Verifies the user's mobile number (the mobile-verify sheet's presenter): sends a code to the
 * number for the active game's site (VerifyMobileSendOTP), validates the code the user has
 * (VerifyMobileValidateOTP), and keeps a verified number; its events and errors are the
 * analytics feature's.
 */
class VerificationFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) :
    AnalyticsFeature(dataProvider, serviceProvider) {

    /**
     * With no active game config the slug is null and is passed to sendOtp as null.
     */
    fun verifyMobile(mobileNumber: String): Observable<VerifyMobileSendOTPMutation.Data> =
        LoginApi.sendOtp(mobileNumber, activeGameConfig?.getWLSSlug())

    /** Validates the code for the number; the presenter names it resendOtp. */
    fun resendOtp(mobileNumber: String, otp: String): Observable<VerifyMobileValidateOTPMutation.Data> =
        LoginApi.validateOtp(mobileNumber, otp)

    /** The feature keeps no error between requests, so there is none to clear. */
    fun clearError() {
    }

    /** The number is the user's, verified (the keys the user's stored profile uses). */
    fun saveMobileNumber(mobileNumber: String) {
        // These are two separate writes: the number first, then the verified flag.
        database.preferences.putString("mobile", mobileNumber)
        database.preferences.putBoolean("is_mobile_number_phone_verified", true)
    }
}
