package o

import android.content.Context

/**
 * Stand-in for the Haptik chatbot SDK's entry (not served): keeps the init settings it was
 * launched with, the signed-in user's payload and the tracked signups; it opens no chat.
 */
object SignupTracker {
    var settings: InitSettings? = null
        private set
    var signupData: AuthPayload? = null
        private set
    val signups = mutableListOf<Pair<String, Boolean>>()
    var prefetched = false
        private set

    @JvmStatic
    fun launch(context: Context, settings: InitSettings) {
        this.settings = settings
    }

    @JvmStatic
    fun setSignupData(payload: AuthPayload) {
        signupData = payload
    }

    @JvmStatic
    fun trackSignup(quickReplyText: String, createNewAccount: Boolean) {
        signups.add(quickReplyText to createNewAccount)
    }

    @JvmStatic
    fun prefetchData(context: Context) {
        prefetched = true
    }
}
