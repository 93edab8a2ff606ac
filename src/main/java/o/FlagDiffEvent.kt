/*
 * Builds the FlagDiff event from a flag's name and whether it is an app setting, and gives both as
 * its two properties, diffFlag and featureFlag.
 */
package o

/** The name of a flag or setting whose value changed since it was first read. */
class DiffFlag(val name: String)

/** Whether the changed value is an app setting (true) or an experiment flag (false). */
class FeatureFlag(val value: Boolean)

/** Reports that a value a prefetched request was built with has changed since. */
class FlagDiffEvent(private val diffFlag: DiffFlag, private val featureFlag: FeatureFlag) : TrackableEvent {
    override fun getEventName(): String = "FlagDiff"

    override fun getProperties(): Map<String, Any> =
        mapOf("diffFlag" to diffFlag.name, "featureFlag" to featureFlag.value)
}
