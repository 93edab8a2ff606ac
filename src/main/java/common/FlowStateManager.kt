/*
 * Collects flow-state streams from the login, deep-linking and secondary features and passes flow
 * states on to the session manager. Each of the four collaborators is fetched from the
 * application's component the first time it is used, through a lazy property, so nothing is
 * resolved when the object is constructed. Most calls are forwarded to the deep-linking feature.
 * sendFlowState is the only method that uses the session manager.
 */
package common

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import io.reactivex.Observable

class FlowStateManager {
    private val loginFeature: LoginFeature by lazy {
        DreamApplication.getInstance().getAppComponent().getLoginFeature()
    }
    private val deepLinkingFeature: DeepLinkingFeature by lazy {
        DreamApplication.getInstance().getAppComponent().getDeepLinkingFeature()
    }
    private val secondaryFeature: SecondaryFeature by lazy {
        DreamApplication.getInstance().getAppComponent().getHomeFeatureProvider()
    }
    private val sessionManager: SessionManager by lazy {
        DreamApplication.getInstance().getAppComponent().getSessionManager()
    }

    /**
     * Each read builds a new merged Observable from the three feature streams, and their items
     * interleave in the order they arrive.
     */
    val loginFlowState: Observable<FlowState>
        get() = loginFeature.subcribeFlowStateChange()
            .mergeWith(deepLinkingFeature.subcribeFlowStateChange())
            .mergeWith(secondaryFeature.subcribeFlowStateChange())

    fun getFlowStateForUrl(str: String?): Observable<FlowState> =
        deepLinkingFeature.getFlowStateForUrl(str)

    fun getFlowStateForPromotion(promotionFeedBanner: MyPromotionsQuery.PromotionFeedBanner?): Observable<FlowState> =
        deepLinkingFeature.getFlowStateForPromotion(promotionFeedBanner)

    /**
     * Each read asks the deep-linking feature again, passing false.
     */
    val flowState: Observable<FlowState>
        get() = deepLinkingFeature.getFlowState(false)

    fun clearFlowState() {
        deepLinkingFeature.clearFlowState()
    }

    fun sendFlowState(flowState: FlowState?) {
        sessionManager.handleFlowState(flowState)
    }
}
