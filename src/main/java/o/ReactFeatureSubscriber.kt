package o

import common.ReactBridgeFeature

class ReactFeatureSubscriber(
    reactBridgeFeature: ReactBridgeFeature,
    callback: ProgressListener
) {
    /**
     * Holds the subscription so dispose can end it.
     */
    private val disposables = getContentChangeTypes()

    init {
        disposables.InstrumentAction(reactBridgeFeature.subscribeFeatureUpdate()
            .values(getRecord.`$values`())
            .valueOf(createPathInterpolator.values())
            .values(ProgressHideCallback(callback))
        )
    }

    fun dispose() {
        disposables.dispose()
    }
}
