/*
 * Plain constant holders: PreferenceKeys exposes compile-time constants, and DeviceKeys returns
 * its key through a @JvmStatic function callable from Java as a static method.
 */
package app

/** The preference keys of the social feature's counters (chosen; no file names them). */
object PreferenceKeys {
    const val shownCountKey = "social_shown_count"
    const val newGroupTagCountKey = "social_new_group_tag_count"
}

/** The device config key of the chat's background colour (chosen; no file names it). */
object DeviceKeys {
    @JvmStatic
    fun getChatBackgroundColorKey() = "chat_background_color"
}
