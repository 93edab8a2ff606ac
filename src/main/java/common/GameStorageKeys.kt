/*
 * Gives Java callers the same key through a static getter.
 */
package common

/** The storage key under which JavaScript keeps the selected game. */
object GameStorageKeys {
    const val SELECTED_GAME = "selected_game"

    @JvmStatic
    fun getKey(): String = SELECTED_GAME
}
