package o

import com.app.dream11.reactnativehome.PrefetchFeature

/** A flag or setting value as it was first read, with the kind of value it is. */
class ExperimentValue(val value: Any, val type: PrefetchFeature.PrefetchExperimentTypes)
