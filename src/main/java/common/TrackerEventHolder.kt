package common

import o.AnalyticsFeature

/** Where views that track events find the app's event sender: the app feature's. */
class TrackerEventHolder private constructor() {
    fun tracker(): AnalyticsFeature = FeatureProvider.getInstance().appFeature

    companion object {
        @JvmStatic
        fun get() = TrackerEventHolder()
    }
}
