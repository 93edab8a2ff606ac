/*
 * Turns the publisher's feature updates into an Observable for native screens; FeatureProvider's
 * shared publisher is used unless another is passed in.
 */
package common

import com.app.dream11.model.FeatureUpdate
import io.reactivex.Observable

/**
 * What React Native's side reports to native screens: the feature updates posted on the app's
 * publisher (FeatureProvider's), such as a contest joined from React Native.
 */
class ReactBridgeFeature(private val publisher: FeatureUpdatePublisher = FeatureProvider.getInstance().featureUpdatePublisher) {

    fun subscribeFeatureUpdate(): Observable<FeatureUpdate> = publisher.observe()
}
