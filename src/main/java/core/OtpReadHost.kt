/*
 * The sheet reads authModel() and session(), which end in provideAuthModel and createOtpPage. An
 * implementation must override one member of each pair. With neither overridden, the two defaults
 * call each other until the stack overflows.
 */
package core

import com.alralin.commons.AuthModel
import support.AuthHost
import support.OtpSessionProvider

/**
 * A payment page that reads bank OTPs: it gives the OTP sheet (com.alralin.cards.otp.AutoOtpReadBottomSheet)
 * its payment and the OTP page it has matched.
 */
interface OtpReadHost : AuthHost, OtpSessionProvider {
    // A page gives its payment either as provideAuthModel() or as currentAuthModel, and its
    // matched OTP page either as createOtpPage() or as configPage; each default reads the other.
    fun createOtpPage(): OtpPage? = configPage

    val configPage: OtpReadConfig?
        get() = createOtpPage()

    fun provideAuthModel(): AuthModel = currentAuthModel

    val currentAuthModel: AuthModel
        get() = provideAuthModel()

    override fun authModel(): AuthModel = provideAuthModel()

    override fun session(): OtpPage? = createOtpPage()
}
