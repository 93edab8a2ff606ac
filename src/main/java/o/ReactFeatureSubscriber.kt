/*
 * Subscribes the progress listener to the bridge's feature updates for the life of this object.
 */
package o

import common.ReactBridgeFeature
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ReactFeatureSubscriber(
    reactBridgeFeature: ReactBridgeFeature,
    callback: ProgressListener
) {
    private val disposables = CompositeDisposable()

    /**
     * The subscription runs on the io scheduler, but updates are delivered on the main thread, so
     * onHide runs there.
     */
    init {
        disposables.add(reactBridgeFeature.subscribeFeatureUpdate()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(ProgressHideCallback(callback))
        )
    }

    /**
     * Ends the subscription; after this, no more hide events reach the listener.
     */
    fun dispose() {
        disposables.dispose()
    }
}
