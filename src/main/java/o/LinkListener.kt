/*
 * One callback carrying the picked link's target, which may be null.
 */
package o

/**
 * Told when the user picks a link (a menu's target) that should be opened.
 */
interface LinkListener {
    fun onLink(menu: String?)
}
