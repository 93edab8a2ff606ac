/*
 * When invoked, passes the value of Wrapped.response() to the listener's onEvent; invoke itself
 * returns Unit.
 */
package core

import com.alralin.commons.ResponseListener
import kotlin.jvm.internal.Lambda

class PaymentClient7(private val listener: ResponseListener<String>) : Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        execute()
        return Unit
    }

    public fun execute() {
        listener.onEvent(Wrapped.response())
    }

}
