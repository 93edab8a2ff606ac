package common

import app.ConnectionStatusListener
import o.BlockUserPresenter

/** Builds the presenters of the pages that ask for one by name. */
class Injector private constructor() {

    fun createImagePresenter(): PagePresenter<PageViewModel> = PagePresenter { FullScreenImagePageVM.from(it) }

    /** The block sheet's presenter, on the social feature given to ChatInjector; results go to the callback. */
    fun getBlockUserPresenter(callback: ConnectionStatusListener): BlockUserPresenter =
        BlockUserPresenter(ChatInjector.getComponent().getSocialFeature(), callback)

    companion object {
        val instance: Injector by lazy { Injector() }

        /** The same injector, for the callers that ask for it with a call (the block sheet). */
        @JvmName("getInjector")
        fun getInstance(): Injector = instance
    }
}
