/*
 * Process-wide holder of the experiment names seen when match centre loaded; any thread can read
 * them, and only onMatchCentreLoaded writes them.
 */
package common

/** Remembers which experiments were active when match centre loaded, and logs them. */
object ExperimentTracker {
    @Volatile
    var matchCentreExperiments: List<String> = emptyList()
        private set

    @JvmStatic
    fun onMatchCentreLoaded(experimentNames: List<String>) {
        // The copy keeps later changes to the caller's list out of the stored one.
        matchCentreExperiments = ArrayList(experimentNames)
        AppLogger.log("MatchCentreLoaded experiments=$experimentNames")
    }
}
