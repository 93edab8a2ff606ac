/*
 * A fun interface, so the listener can be passed as a lambda that takes the tapped app.
 */
package support

import com.alralin.commons.upi.UpiApp

/**
 * Told which UPI app of the list was tapped.
 */
fun interface UpiAppClickListener {
    fun onClick(app: UpiApp)
}
