package common

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/** Where the JSI module runs the work that JavaScript hands it. */
object AppUtils {

    /** On the main thread: at once when called there, otherwise posted to it. */
    fun runOnMainThread(block: () -> Unit) {
        o.runOnMainThread(block)
    }

    /** Off the calling thread, on the I/O scheduler; nobody waits for it. */
    fun runBlockAsync(block: () -> Unit) {
        Completable.fromAction { block() }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /** An analytics event of that name and properties, through the feature's event service. */
    fun sendAnalyticsEvent(feature: o.AnalyticsFeature, name: String, properties: Map<String, Any?>) {
        val props = HashMap<String, Any>()
        properties.forEach { (key, value) -> if (value != null) props[key] = value }
        feature.trackEvent(AppFeature.SimpleEvent(name, props))
    }
}
