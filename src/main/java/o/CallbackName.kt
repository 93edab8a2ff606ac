package o

/** The name under which a promise waits in PromiseRegistry for its result. */
data class CallbackName(val name: String)
