/*
 * Keeps one instance for the whole process, created eagerly in the companion. The session id is
 * fixed when that instance is created.
 */
package o

import common.ChatInjector

/** What lives as long as the app's session: the pending-request presenter that its components share. */
class AppSession private constructor() {

    // This run of the app, as the video analytics report it.
    private val sessionId = java.util.UUID.randomUUID().toString()

    fun getSessionId(): String = sessionId

    /**
     * The default lazy is synchronized, so threads that race on first access all get the same
     * presenter, built from the chat component.
     */
    val pendingRequestPresenter: PendingRequestPresenter by lazy {
        PendingRequestPresenter(ChatInjector.getComponent().getSocialFeature(), ChatInjector.getComponent().getChatFeature())
    }

    companion object {
        private val instance = AppSession()

        @JvmStatic
        fun getInstance(): AppSession = instance
    }
}
