package o

import common.ReactBridgeFeature
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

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
            .values(AndroidSchedulers.mainThread())
            .valueOf(Schedulers.io())
            .values(ProgressHideCallback(callback))
        )
    }

    fun dispose() {
        disposables.dispose()
    }
}
