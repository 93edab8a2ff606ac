/*
 * One method, release, which most parts answer by calling their own dispose.
 */
package o

/**
 * What every part of a wallet's handler is (its charge flow, PaymentLauncher; its OTP with KYC,
 * WalletDetailsCallback; its unlink, auto-debit and OTP parts): the handler releases each with it.
 */
interface WalletHandler {
    fun release()
}
