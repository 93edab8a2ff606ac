package common

import com.app.dream11.core.factory.ServiceFactory
import shared.GameConfigService

/** The app's sports (games), as the match picker is opened with them. */
class SportsConfigHelper(val gameConfigProvider: GameConfigService = ServiceFactory.getInstance().serviceProvider.gameConfigService) {

    /** The sports' names, comma separated, or null when there are none. */
    fun getSports(): String? = gameConfigProvider.getGames()?.mapNotNull { it.getGameName() }
        ?.takeIf { it.isNotEmpty() }?.joinToString(",")
}
