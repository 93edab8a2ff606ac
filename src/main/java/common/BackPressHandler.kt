package common

import com.facebook.react.bridge.Promise

/** Names what a back press from a React Native screen is to be told to. */
data class BackPressKey(val name: String)

/**
 * Keeps the promise to resolve when JavaScript reports a back press of its key (the latest one of
 * a key); no file shows that report, so none is resolved here.
 */
object BackPressHandler {
    private val handlers = HashMap<BackPressKey, Promise>()

    @JvmStatic
    fun addBackPressHandler(key: BackPressKey, promise: Promise) {
        synchronized(handlers) { handlers[key] = promise }
    }
}
