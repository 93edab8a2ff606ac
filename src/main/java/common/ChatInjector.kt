package common

import com.app.dream11.chat.EditImageChatPresenter
import com.app.dream11.chat.interfaces.IChatFeature

/**
 * Gives the chat screens their presenters, built on the chat feature that the app hands over with
 * init once it has made it.
 */
object ChatInjector {
    private var component: ChatComponent? = null

    @JvmStatic
    fun init(chatFeature: IChatFeature) {
        component = ChatComponent(chatFeature)
    }

    /** Throws when init has not run: no chat screen can work without the chat feature. */
    @JvmStatic
    fun getComponent(): ChatComponent =
        component ?: throw IllegalStateException("ChatInjector.init has not been called")

    class ChatComponent(private val chatFeature: IChatFeature) {
        /** A new presenter for each editor screen. */
        fun getEditImageChatPresenter(): EditImageChatPresenter = EditImageChatPresenter(chatFeature)
    }
}
