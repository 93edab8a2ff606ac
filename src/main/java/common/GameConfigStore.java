/*
 * Reads games.json from the app's assets once, on the first request, and serves every lookup from
 * that cached list. Each lookup scans the list in order and returns the first match or null. The
 * active game is held only as an id: setActiveGame stores it unchecked, and getActiveGameConfig
 * resolves it again on every call.
 */
package common;

import android.content.Context;

import com.app.dream11.model.GameConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shared.GameConfigService;

/**
 * The games of the app as its games.json asset lists them (none when the asset is missing), and
 * the active one: the game last set active, else the first game.
 */
public class GameConfigStore implements GameConfigService {
    private final Context context;
    /**
     * Null until the first getGames call, and set only under this object's lock; load never
     * returns null, so it is never null afterwards.
     */
    private List<GameConfig> games;
    /**
     * Volatile, so an id set on one thread is seen by readers on other threads without taking the
     * lock.
     */
    private volatile String activeId;

    public GameConfigStore(Context context) {
        this.context = context;
    }

    @Override
    public synchronized List<GameConfig> getGames() {
        // A failed or empty load is cached as well, so the asset is read at most once per store.
        if (games == null) {
            games = load();
        }
        return games;
    }

    private List<GameConfig> load() {
        try (InputStream in = context.getAssets().open("games.json")) {
            List<GameConfig> list = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<List<GameConfig>>() { }.getType());
            // Gson returns null for an empty document. The copy is wrapped as unmodifiable, so
            // callers cannot change the shared list.
            return list == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(list));
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    @Override
    public Observable<List<GameConfig>> getGamesObservable() {
        // Deferred: the asset is read on subscription, on the subscriber's thread, if it has not
        // been loaded yet.
        return Observable.fromCallable(this::getGames);
    }

    @Override
    public GameConfig getActiveGameConfig() {
        String id = activeId;
        // For id "7", a game whose WLS id is "7" wins over one whose game id is "7".
        GameConfig game = id == null ? null : getGameByWlsId(id);
        if (game == null && id != null) {
            game = getGameByGameId(id);
        }
        // An unset or unmatched id falls back here. The result is still null when no game has WLS
        // id "1", for example when the list is empty.
        if (game == null) {
            // as o.GameConfigRepository: the game of WLS id "1" when the id resolves to none
            game = getGameByWlsId("1");
        }
        return game;
    }

    /** The id is a game's WLS id or its game id. */
    @Override
    public void setActiveGame(String id) {
        activeId = id;
    }

    @Override
    public GameConfig getGameByWlsId(String wlsId) {
        for (GameConfig game : getGames()) {
            // A null argument finds nothing. Ids compare exactly, while getGameByWlsSlug ignores
            // case.
            if (wlsId != null && wlsId.equals(game.getWlsId())) {
                return game;
            }
        }
        return null;
    }

    @Override
    public GameConfig getGameByWlsSlug(String wlsSlug) {
        for (GameConfig game : getGames()) {
            if (wlsSlug != null && wlsSlug.equalsIgnoreCase(game.getWLSSlug())) {
                return game;
            }
        }
        return null;
    }

    @Override
    public GameConfig getGameByGameId(String gameId) {
        for (GameConfig game : getGames()) {
            if (gameId != null && gameId.equals(game.getGameId())) {
                return game;
            }
        }
        return null;
    }
}
