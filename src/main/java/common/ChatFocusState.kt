package common

/** Whether the chat tab of the home screen has focus, as JavaScript reports it (TriggerFromNativeAction). */
object ChatFocusState {
    @Volatile
    var isChatTabInFocus: Boolean = false
        private set

    @JvmStatic
    fun setChatTabFocus(inFocus: Boolean) {
        isChatTabInFocus = inFocus
    }
}
