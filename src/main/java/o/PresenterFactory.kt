package o

import com.app.dream11.chat.presenters.GifBottomSheetPresenter
import common.ChatInjector

/** Makes the chat sheets' presenters on the features that ChatInjector was given. */
class PresenterFactory private constructor() {

    /** A new presenter for each GIF sheet. */
    fun createGifBottomSheetPresenter(): GifBottomSheetPresenter =
        GifBottomSheetPresenter(ChatInjector.getComponent().getSocialFeature())

    companion object {
        private val instance = PresenterFactory()

        @JvmStatic
        fun getInstance(): PresenterFactory = instance
    }
}
