/*
 * MessageButtonHelper posts this with type 4 and a message request form as data; both are fixed
 * once built.
 */
package core

/** An event that a component's presenter posts to its view: what happened (type) and with what (data). */
class ComponentEvent(private val type: Int, private val data: Any?) {
    fun type(): Int = type
    fun data(): Any? = data
}
