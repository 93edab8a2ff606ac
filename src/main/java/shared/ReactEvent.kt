package shared

/** An event that native code sends to JavaScript, by name. */
data class ReactEvent(val name: String)
