/*
 * Wallet handler contract that fetches WalletDetails for a DreamXWalletInfo from a request and
 * checksum, answering through a listener.
 */
package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails

interface WalletDetailsCallback : WalletHandler {

    fun getWalletDetails(
        base64Request: String,
        checksum: String,
        walletInfo: DreamXWalletInfo,
        responseListener: ResponseListener<WalletDetails>
    )
}
