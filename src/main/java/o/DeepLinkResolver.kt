package o

import com.app.dream11.model.FlowState
import common.FeatureProvider
import io.reactivex.Observable

/** The flow that a link inside the app leads to (the deep-linking feature's). */
class DeepLinkResolver {
    fun resolve(url: String): Observable<FlowState> = FeatureProvider.getInstance().deepLinkingState.getFlowStateForUrl(url)
}
