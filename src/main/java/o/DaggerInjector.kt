package o

import com.app.dream11.chat.presenters.GroupChatWindowPresenter
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory
import common.ChatInjector
import common.FeatureProvider
import common.ProfileFeature
import common.ReactBridgeFeature
import common.ResourceProvider

/**
 * Makes the chat windows' presenters on the app's features: the chat and social features that
 * ChatInjector was given, FeatureProvider's app, deep-linking and contest-listing features, and
 * link previews, profiles, React Native's updates and resources on the app's data and services.
 */
object DaggerInjector {
    private val component by lazy { ChatWindowComponent() }

    @JvmStatic
    fun getAppComponent(): ChatWindowComponent = component

    class ChatWindowComponent {
        private val dataProvider get() = DataHolderFactory.getInstance().provider
        private val serviceProvider get() = ServiceFactory.getInstance().serviceProvider

        fun linkPreviewFeature() = UrlPreviewCache(dataProvider, serviceProvider)

        fun profileFeature() = ProfileFeature(dataProvider, serviceProvider)

        fun resourceProvider() = ResourceProvider(DreamApplication.getInstance())

        /** A new presenter for each group chat window. */
        fun createGroupChatWindowPresenter(): GroupChatWindowPresenter = GroupChatWindowPresenter(
            ChatInjector.getComponent().getChatFeature(),
            linkPreviewFeature(),
            FeatureProvider.getInstance().deepLinkingState,
            FeatureProvider.getInstance().leagueListingFeature,
            FeatureProvider.getInstance().appFeature,
            ChatInjector.getComponent().getSocialFeature(),
            resourceProvider(),
            ReactBridgeFeature()
        )
    }
}
