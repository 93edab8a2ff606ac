package o

import common.ReactBridgeFeature
import io.reactivex.schedulers.Schedulers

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
            .valueOf(Schedulers.io())
            .values(ProgressHideCallback(callback))
        )
    }

    fun dispose() {
        disposables.dispose()
    }
}
