package o

/**
 * One line of an action sheet's list; bullet points show their bullet icon.
 */
data class ActionMessage(val text: String, val showBullet: Boolean = false)

/**
 * The action sheet's list shown with the consent bullet list's adapter.
 */
fun ActionMessageAdapter(messages: ArrayList<ActionMessage>): BulletPointAdapter =
    BulletPointAdapter(messages.mapTo(ArrayList()) { BulletPoint(it.text, it.showBullet) })
