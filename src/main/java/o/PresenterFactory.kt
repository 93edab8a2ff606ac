package o

import com.app.dream11.chat.reaction.ChatReactionViewAllPresenter
import com.app.dream11.dream11.DreamApplication

import com.app.dream11.chat.presenters.GifBottomSheetPresenter
import com.app.dream11.chat.presenters.GroupJoinPresenter
import common.ChatInjector

/** Makes the chat sheets' presenters on the features that ChatInjector was given. */
class PresenterFactory private constructor() {

    /** A new presenter for each GIF sheet. */
    fun createGifBottomSheetPresenter(): GifBottomSheetPresenter =
        GifBottomSheetPresenter(ChatInjector.getComponent().getSocialFeature())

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
    }
}
