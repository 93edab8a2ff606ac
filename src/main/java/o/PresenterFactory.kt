package o

import com.app.dream11.chat.reaction.ChatReactionViewAllPresenter
import com.app.dream11.chat.presenters.GifBottomSheetPresenter
import com.app.dream11.chat.presenters.GroupJoinPresenter
import com.app.dream11.chat.chatlist.ChatListPresenter
import com.app.dream11.dream11.DreamApplication
import common.ChatInjector

/** Makes the chat sheets' presenters on the features that ChatInjector was given. */
class PresenterFactory private constructor() {

    /** A new presenter for each GIF sheet. */
    fun createGifBottomSheetPresenter(): GifBottomSheetPresenter =
        GifBottomSheetPresenter(ChatInjector.getComponent().getSocialFeature())

    /** A new presenter for each chat list, on the chat, social and contact features and the app's resources; its banner opens flows through the listener. */
    fun create(listener: ChatListListener): ChatListPresenter = ChatInjector.getComponent().let {
        ChatListPresenter(listener, it.getChatFeature(), it.getSocialFeature(), it.getContactSyncFeature(), ResourceProvider(DreamApplication.getInstance()))
    }

    /** A new presenter for each group-join sheet. */
    fun createGroupJoinPresenter(): GroupJoinPresenter = GroupJoinPresenter(ChatInjector.getComponent().getChatFeature())

    /** A new presenter for each who-reacted sheet. */
    val chatReactionViewAllPresenter: ChatReactionViewAllPresenter
        get() = ChatReactionViewAllPresenter(
            ChatInjector.getComponent().getSocialFeature(), ResourceProvider(DreamApplication.getInstance())
        )

    companion object {
        private val instance = PresenterFactory()

        @JvmStatic
        fun getInstance(): PresenterFactory = instance

        @JvmStatic
        fun presenterFactory(): PresenterFactory = instance
    }
}
