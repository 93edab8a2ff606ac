/*
 * NetBankingWebViewBase reads isFullScreen to decide its title bar; the other members are left to
 * implementers.
 */
package core

/** A payment web page's kind: its payment type, whether it reads OTPs from SMS, and whether it hides the title bar. */
interface PaymentHost {
    val paymentType: String

    val isSmsAutoFillEnabled: Boolean

    fun isFullScreen(): Boolean
}
