package common

import com.app.dream11.model.IAppDataProvider
import shared.ServiceProvider
import java.net.URI

/**
 * Deep-link helpers for JavaScript: a game's id from a link or a sport's slug, and the settings of
 * automation runs (device, latest flag values, mock experiments), kept until apply.
 */
class DeepLinkingFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) :
    AppFeature(dataProvider, serviceProvider) {

    private val pending = HashMap<String, Any>()

    fun setDevice(device: String) {
        pending["automation_device"] = device
    }

    fun setLatestFlagValues(value: Boolean) {
        pending["automation_latest_flag_values"] = value
    }

    fun setMockDRSExperiments(value: Boolean) {
        pending["automation_mock_drs_experiments"] = value
    }

    /** Writes the pending automation settings to the preferences. */
    fun apply() {
        val prefs = database.preferences
        pending.forEach { (key, value) ->
            if (value is Boolean) prefs.putBoolean(key, value) else prefs.putString(key, value.toString())
        }
        pending.clear()
    }

    /** The game of a link: the wls slug that starts its path, as the game's id ("" when none). */
    fun extractGameId(uri: URI): String {
        val slug = uri.path?.trim('/')?.substringBefore('/').orEmpty()
        return getGameId(slug) ?: ""
    }

    fun getSlug(gameId: String): String =
        serviceProvider.gameConfigService.getGameByGameId(gameId)?.getWLSSlug() ?: ""

    fun getGameId(wlsSlug: String): String? =
        serviceProvider.gameConfigService.getGameByWlsSlug(wlsSlug)?.gameId

    fun getDefaultGameId(): String? = serviceProvider.gameConfigService.activeGameConfig?.gameId
}
