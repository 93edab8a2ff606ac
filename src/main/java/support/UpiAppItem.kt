/*
 * Sealed, so a when over the rows covers both kinds; the header is one shared object.
 */
package support

import com.alralin.commons.upi.UpiApp

/**
 * A row of the UPI app list: the list's header, or one UPI app.
 */
sealed class UpiAppItem {
    object Header : UpiAppItem()

    data class App(val app: UpiApp) : UpiAppItem()
}
