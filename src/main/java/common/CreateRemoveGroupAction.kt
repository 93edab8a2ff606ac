package common

import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter
import o.DaggerInjector

/** What makes the one-to-one chat window's presenter, on the features that o.DaggerInjector gives the chat windows. */
internal fun createRemoveGroupAction(): () -> OneToOneChatWindowPresenter = {
    val component = DaggerInjector.getAppComponent()
    OneToOneChatWindowPresenter(
        ChatInjector.getComponent().getChatFeature(),
        component.linkPreviewFeature(),
        FeatureProvider.getInstance().deepLinkingState,
        FeatureProvider.getInstance().leagueListingFeature,
        FeatureProvider.getInstance().appFeature,
        ChatInjector.getComponent().getSocialFeature(),
        component.profileFeature(),
        component.resourceProvider(),
        ReactBridgeFeature()
    )
}
