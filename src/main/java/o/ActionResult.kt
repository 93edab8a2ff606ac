/*
 * An immutable code with an untyped payload, so a reader must know from the code which type the
 * payload holds.
 */
package o

/**
 * What a presenter asks its component to do once an action is done (PendingRequestPresenter): the
 * code says what (2 opens the flow state in the payload, 3 opens the request centre with the
 * payload as its source), the payload carries what it needs.
 */
class ActionResult(val code: Int, private val payload: Any?) {
    fun getPayload(): Any? = payload
}
