package common

/** The params of a JavaScript route opened from a native screen. */
object NavigationArgs {
    /** No params. */
    @JvmStatic
    fun create(): Map<String, Any?> = HashMap()
}
