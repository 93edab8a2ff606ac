/*
 * Ad and stream settings are read from the app service on every call, while both live-state checks
 * return a fixed false.
 */
package common

import com.app.dream11.model.IAppDataProvider
import shared.ServiceProvider

/**
 * The live match audio and the contest pages' ad settings that the contest screens are opened
 * with, from the remote config under the names the contest screens send them (chosen; a setting
 * that is not set is off or empty). No live audio plays in this app's native code, so no match is
 * live or playing.
 */
class LiveAudioFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) :
    AppFeature(dataProvider, serviceProvider) {

    /**
     * A getter, not a stored value, so each use goes back to serviceProvider.appService.
     */
    private val config get() = serviceProvider.appService

    /**
     * Constant, whatever the match or settings.
     */
    fun isLiveMatch(): Boolean = false

    fun isPlaying(): Boolean = false

    fun isFreeContestSsaiEnabled(): Boolean = config.getBoolean("freeContestSsaiEnabled")

    fun isFreeContestAdUiEnabled(): Boolean = config.getBoolean("freeContestAdUiEnabled")

    fun isPaidContestSsaiEnabled(): Boolean = config.getBoolean("paidContestSsaiEnabled")

    fun isPaidContestAdUiEnabled(): Boolean = config.getBoolean("paidContestAdUiEnabled")

    /**
     * A missing setting and a null read both give an empty string.
     */
    fun getDaiSdkType(): String = config.getString("daiSdkType", "") ?: ""

    fun isCsaiEnabled(): Boolean = config.getBoolean("csaiEnabled")
}
