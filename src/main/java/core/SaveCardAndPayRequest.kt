/*
 * Builds one pay-and-save call at construction and keeps it, so execute and cancel act on the same
 * call; the listener receives a String result.
 */
package core

import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import o.PayAndSaveCardCall

/** A new card's pay-and-save request (o.PayAndSaveCardCall) under the card page's execute. */
class SaveCardAndPayRequest(
    base64Request: String,
    checksum: String,
    cardDetails: CardDetails,
    consentType: ConsentType
) {
    private val call = PayAndSaveCardCall(base64Request, checksum, cardDetails, consentType)

    fun execute(listener: ResponseListener<String>) = call.payAndSaveCard(listener)

    fun cancel() = call.cancel()
}
