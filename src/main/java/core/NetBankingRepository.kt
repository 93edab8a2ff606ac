/*
 * A pass-through to NetBanking.createNetBankingOrder; the outcome arrives on the listener, not as
 * a return value.
 */
package core

import com.alralin.commons.ResponseListener
import o.NetBanking

/** The net banking page's order: o.NetBanking's order request, whose Complete carries the bank page's address. */
object NetBankingRepository {
    fun initiatePayment(base64Request: String, checksum: String, bankCode: String, listener: ResponseListener<String>) =
        NetBanking.createNetBankingOrder(base64Request, checksum, bankCode, listener)
}
