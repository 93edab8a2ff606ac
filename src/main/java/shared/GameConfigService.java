/*
 * Looks games up by several identifiers. The default methods build on getGames and
 * getActiveGameConfig, so implementers supply only the abstract ones.
 */
package shared;

import com.app.dream11.model.GameConfig;

import io.reactivex.Observable;

import java.util.List;

/** The games (sports) of the app and the one the user has chosen. */
public interface GameConfigService {
    GameConfig getActiveGameConfig();

    void setActiveGame(String wlsSlug);

    GameConfig getGameByWlsId(String wlsId);

    GameConfig getGameByWlsSlug(String wlsSlug);

    GameConfig getGameByGameId(String gameId);

    List<GameConfig> getGames();

    Observable<List<GameConfig>> getGamesObservable();

    /** The game that a link names by its slug or name (any case), or null. */
    default GameConfig getGameByUrl(String url) {
        // Scans in list order and returns the first match. The whole url is compared, so "CRICKET"
        // matches the slug "cricket" but a full link containing it does not, and a null url
        // matches nothing.
        for (GameConfig game : getGames()) {
            if (url != null && (url.equalsIgnoreCase(game.getWLSSlug()) || url.equalsIgnoreCase(game.getGameName()))) {
                return game;
            }
        }
        return null;
    }

    /** The game the user has selected (the active game). */
    default GameConfig getCurrentGame() {
        return getActiveGameConfig();
    }
}
