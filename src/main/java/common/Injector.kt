package common

import app.ConnectionStatusListener
import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter
import com.app.dream11.dream11.DreamApplication
import o.BlockUserPresenter

/** Builds the presenters of the pages that ask for one by name. */
class Injector private constructor() {

    fun createImagePresenter(): PagePresenter<PageViewModel> = PagePresenter { FullScreenImagePageVM.from(it) }

    /** A follow button's presenter, on the social feature given to ChatInjector. */
    fun createFollowUnFollowPresenter(): FollowUnFollowPresenter =
        FollowUnFollowPresenter(ChatInjector.getComponent().getSocialFeature())

    /** The exit-or-block sheet's presenter, on the app's resources and the social feature given to ChatInjector. */
    fun provideExitOrBlockUserPresenter(): ExitOrBlockUserPresenter =
        ExitOrBlockUserPresenter(ResourceProvider(DreamApplication.getInstance()), ChatInjector.getComponent().getSocialFeature())

    /** The block sheet's presenter, on the social feature given to ChatInjector; results go to the callback. */
    fun getBlockUserPresenter(callback: ConnectionStatusListener?): BlockUserPresenter =
        BlockUserPresenter(ChatInjector.getComponent().getSocialFeature(), callback)

    /** The who-reacted list's presenter, on the social feature given to ChatInjector. */
    fun chatReactionListingPresenter(): com.app.dream11.chat.reaction.ChatReactionListingPresenter =
        com.app.dream11.chat.reaction.ChatReactionListingPresenter(
            ChatInjector.getComponent().getSocialFeature(), ResourceProvider(DreamApplication.getInstance())
        )

    fun messageButtonHelper(): MessageButtonClickHelper = MessageButtonClickHelper()

    companion object {
        val instance: Injector by lazy { Injector() }

        /** The same injector, for the who-reacted list that asks for its component. */
        @JvmStatic
        fun component(): Injector = instance

        /** The same injector, for the callers that ask for its component (the exit-or-block sheet). */
        @JvmStatic
        fun getComponent(): Injector = instance

        /** The same injector, for the callers that ask for it with a call (the block sheet). */
        @JvmName("getInjector")
        fun getInstance(): Injector = instance
    }
}
