package common

import com.app.dream11.chat.EditImageChatPresenter
import com.app.dream11.chat.interfaces.IChatFeature
import o.ContactSyncFeature
import o.SocialFeature

/**
 * Gives the chat screens their presenters, built on the chat and social features that the app hands
 * over with init once it has made them.
 */
object ChatInjector {
    private var component: ChatComponent? = null

    @JvmStatic
    fun init(chatFeature: IChatFeature, socialFeature: SocialFeature? = null, contactSyncFeature: ContactSyncFeature? = null) {
        component = ChatComponent(chatFeature, socialFeature, contactSyncFeature)
    }

    /** Throws when init has not run: no chat screen can work without the chat feature. */
    @JvmStatic
    fun getComponent(): ChatComponent =
        component ?: throw IllegalStateException("ChatInjector.init has not been called")

    class ChatComponent(
        private val chatFeature: IChatFeature,
        private val socialFeature: SocialFeature?,
        private val contactSyncFeature: ContactSyncFeature?
    ) {
        /** A new presenter for each editor screen. */
        fun getEditImageChatPresenter(): EditImageChatPresenter = EditImageChatPresenter(chatFeature)

        fun getChatFeature(): IChatFeature = chatFeature

        /** Throws when init was given no social feature. */
        fun getSocialFeature(): SocialFeature =
            socialFeature ?: throw IllegalStateException("ChatInjector.init was given no social feature")

        /** Throws when init was given no contact sync. */
        fun getContactSyncFeature(): ContactSyncFeature =
            contactSyncFeature ?: throw IllegalStateException("ChatInjector.init was given no contact sync")
    }
}
