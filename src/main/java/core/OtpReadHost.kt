package core

import com.alralin.commons.AuthModel
import support.AuthHost
import support.OtpSessionProvider

/**
 * A payment page that reads bank OTPs: it gives the OTP sheet (com.alralin.cards.otp.AutoOtpReadBottomSheet)
 * its payment and the OTP page it has matched.
 */
interface OtpReadHost : AuthHost, OtpSessionProvider {
    fun createOtpPage(): OtpPage?

    fun provideAuthModel(): AuthModel

    override fun authModel(): AuthModel = provideAuthModel()

    override fun session(): OtpPage? = createOtpPage()
}
