/*
 * Deferred bank-option fetch: each invocation shows the spinner, then requests bankOption with the
 * captured data, passing the listener through ProgressIndicator.until.
 */
package o

import com.alralin.commons.ResponseListener

internal class BankOptionAction(
    private val base64: String,
    private val checkSum: String,
    private val bankOption: String,
    private val listener: ResponseListener<String>
) : () -> Unit {

    override fun invoke() {
        ProgressIndicator.showSpinner()
        BankApi.fetchBankOption(base64, checkSum, bankOption, ProgressIndicator.until(listener))
    }
}
