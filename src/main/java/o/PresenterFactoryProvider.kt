package o

import app.ConnectionStatusListener
import common.ChatInjector

/** Makes the factories of the social sheets' presenters, on the social feature given to ChatInjector. */
object PresenterFactoryProvider {
    @JvmStatic
    fun createUnBlockUserPresenterFactory(): UnBlockUserPresenterFactory =
        UnBlockUserPresenterFactory(ChatInjector.getComponent().getSocialFeature())
}

/** A new unblock presenter for each sheet, reporting to the sheet's callback. */
class UnBlockUserPresenterFactory(private val socialFeature: SocialFeature) {
    fun createPresenter(callback: ConnectionStatusListener?): UnblockUserPresenter =
        UnblockUserPresenter(socialFeature, callback)
}
