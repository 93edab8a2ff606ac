/*
 * Contest listing answers drawn from the game looked up by slug, the device info and the stored
 * login preferences.
 */
package common

import com.app.dream11.model.IAppDataProvider
import shared.ServiceProvider

/** The contest listing's feature. */
class LeagueListingFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) :
    AppFeature(dataProvider, serviceProvider) {

    /** Whether the game of this slug offers the dream team. */
    fun isDreamTeamEnabled(wlsSlug: String): Boolean = getGameByWlsSlug(wlsSlug)?.isDreamTeamEnabled() == true

    fun getAppVersionName(): String = getDeviceInfo().getAppVersion()

    /** The signed-in session's tokens, as stored at login (access_token, refresh_token). */
    fun getAccessToken(): String = database.preferences.getString("access_token", "") ?: ""

    /**
     * A missing key and a null read both give an empty string, never null.
     */
    fun getRefreshToken(): String = database.preferences.getString("refresh_token", "") ?: ""
}
