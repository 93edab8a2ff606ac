/*
 * ReactNativeAction carries only a name, so stored promises are told apart by the action's name
 * alone.
 */
package o

import com.facebook.react.bridge.Promise

/** An action that native code hands to the React Native side, by name. */
data class ReactNativeAction(val name: String)

/**
 * Keeps the promise of each action handed to the React Native side (the latest one of a name)
 * until JavaScript answers it; no file shows the answering call, so none is answered here.
 */
object ReactNativeBridge {
    private val pending = HashMap<String, Promise>()

    @JvmStatic
    fun dispatch(action: ReactNativeAction, promise: Promise) {
        // The map is used under its own lock, so any other reader or writer of pending must lock
        // the same object.
        synchronized(pending) { pending[action.name] = promise }
    }
}
