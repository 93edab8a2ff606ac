/*
 * Process-wide singleton that builds each feature object lazily on first access from the data
 * provider and the service provider. Those two are getters, so each feature takes whatever
 * providers exist when it is first used. After that, the same feature instance is returned.
 */
package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory

/**
 * The features that the JSI module calls, each made on first use from the app's data provider and
 * service provider, and the publisher of feature updates.
 */
class FeatureProvider private constructor() {

    private val dataProvider get() = DataHolderFactory.getInstance().provider
    private val serviceProvider get() = ServiceFactory.getInstance().serviceProvider

    val appFeature: AppFeature by lazy { AppFeature(dataProvider, serviceProvider) }
    val loginFeature: LoginFeature by lazy { LoginFeature(dataProvider, serviceProvider) }
    val homeFeature: HomeFeature by lazy { HomeFeature(dataProvider, serviceProvider) }
    val fadeDuration: DepositFeature by lazy { DepositFeature(dataProvider, serviceProvider) }
    val deepLinkingState: DeepLinkingFeature by lazy { DeepLinkingFeature(dataProvider, serviceProvider) }
    val leagueListingFeature: LeagueListingFeature by lazy { LeagueListingFeature(dataProvider, serviceProvider) }
    val liveAudioFeature: LiveAudioFeature by lazy { LiveAudioFeature(dataProvider, serviceProvider) }
    /**
     * The publisher is created eagerly with the provider, so every caller shares one update
     * stream.
     */
    val featureUpdatePublisher = FeatureUpdatePublisher()

    companion object {
        // Kotlin's lazy is synchronized by default, so concurrent first calls build only one
        // provider; each feature property is lazy in the same way.
        private val provider by lazy { FeatureProvider() }

        @JvmStatic
        fun getInstance(): FeatureProvider = provider
    }
}
