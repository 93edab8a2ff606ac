/*
 * One shared factory, reached through getInstance, builds the band's helper and presenters. Each
 * call constructs a new object, and the presenter gets its social feature from ChatInjector's
 * component at the moment of the call.
 */
package core

import common.ChatInjector

/** Makes the recommended-profile band's presenter and message-button helper on the social feature given to ChatInjector. */
class PresenterFactory private constructor() {

    fun createMsgButtonHelper(): MessageButtonHelper = MessageButtonHelper()

    /** A new presenter for each band. */
    fun getChatListPresenter(view: RecommendedProfilePresenter.ProfileView): ChatListRecommendedProfilePresenter =
        ChatListRecommendedProfilePresenter(view, ChatInjector.getComponent().getSocialFeature())

    companion object {
        private val instance = PresenterFactory()

        @JvmStatic
        fun getInstance(): PresenterFactory = instance
    }
}
