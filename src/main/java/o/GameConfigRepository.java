/*
 * Holds the list of game configurations, four lookup maps built from it, and the selected WLS id
 * kept in session preferences. Construction loads on an io thread, from cached JSON under
 * "game_config_new" if present and otherwise from a network fetch. A non-empty fetch result goes
 * through setGameConfigs and is written back to that cache. An empty result or an error falls back
 * to games.json, read through readJsonFile. setGameConfigs reindexes, preloads card images and
 * repairs the selection, and each load path calls it when it has configs.
 */
package o;

import android.text.TextUtils;

import com.app.dream11.core.service.GameConfigListWrapper;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.GameConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class GameConfigRepository implements GameConfigProvider {
    /**
     * Replaced wholesale rather than mutated, from io threads as well as from callers. Because it
     * starts empty, getGameConfigs triggers a fetch until a load lands.
     */
    private List<GameConfig> gameConfigs = new ArrayList<>();

    /**
     * The four maps are cleared and refilled together under the lock on this in indexGames.
     * Duplicate keys keep the last config, and a null key makes TreeMap.put throw
     * NullPointerException.
     */
    private Map<String, GameConfig> gamesById = new TreeMap<>();
    private Map<String, GameConfig> gamesByGameId = new TreeMap<>();
    private Map<String, GameConfig> gamesByName = new TreeMap<>();
    private Map<String, GameConfig> gamesByWlsId = new TreeMap<>();
    private final SessionStore session;
    private ApiService apiService;
    private ErrorReporter errorReporter = new ErrorReporter(this);
    private final PreferenceStore preferences;

    public GameConfigRepository(ApiService apiService, PreferenceStore preferences, SessionStore session) {
        this.apiService = apiService;
        this.preferences = preferences;
        this.session = session;
        // Loading runs off the calling thread, so lookups made right after construction can return
        // null until indexGames has run.
        Completable.fromAction(() -> {
            gameConfigs = loadGameConfigs();
            indexGames(gameConfigs);
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public GameConfig getGameByGameId(String gameId) {
        synchronized (this) {
            // A null id falls back to "1", the same default used for the selected WLS id.
            return gamesByGameId.get(gameId == null ? "1" : gameId);
        }
    }

    @Override
    public GameConfig getGameByWlsSlug(String wlsSlug) {
        // Linear, case-insensitive scan of the current list, taken without the lock; the first
        // match wins.
        if (gameConfigs != null && wlsSlug != null) {
            for (GameConfig gameConfig : gameConfigs) {
                if (wlsSlug.equalsIgnoreCase(gameConfig.getWLSSlug())) {
                    return gameConfig;
                }
            }
        }
        return null;
    }

    @Override
    public GameConfig getGameByWlsId(String wlsId) {
        synchronized (this) {
            return gamesByWlsId.get(wlsId == null ? "1" : wlsId);
        }
    }

    @Override
    public GameConfig getSelectedGame() {
        // Fallback chain, e.g. stored "7" is not indexed but "1" is: game "1" is returned and "1"
        // is stored. If neither is indexed, games.json is loaded and "7" retried; on a miss "1" is
        // stored and null returned.
        String str = session.getPrefs().getString(PrefKeys.SELECTED_WLS_ID, "1");
        GameConfig gameConfig = getGameByWlsId(str);
        if (gameConfig == null) {
            gameConfig = getGameByWlsId("1");
            if (gameConfig != null) {
                setSelectedWlsId("1");
            } else {
                loadGamesFromFile();
                gameConfig = getGameByWlsId(str);
                if (gameConfig == null) {
                    setSelectedWlsId("1");
                } else {
                    setSelectedWlsId(str);
                }
            }
        }
        return gameConfig;
    }

    public GameConfig getSelectedGameOrNull() {
        // Defaults to "" rather than "1" so that a missing selection is visible; setGameConfigs
        // relies on this to know when to pick one.
        String str = session.getPrefs().getString(PrefKeys.SELECTED_WLS_ID, "");

        if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            return getGameByWlsId(str);
        }
    }

    @Override
    public void setSelectedWlsId(String wlsId) {
        session.getPrefs().putString(PrefKeys.SELECTED_WLS_ID, wlsId);
    }

    @Override
    public List<GameConfig> getGameConfigs() {
        // The fetch is fire-and-forget. This call still returns the current, possibly empty, list,
        // and the fetched list replaces it later through setGameConfigs.
        if (!AppUtils.isNotEmpty(gameConfigs)) {
            fetchGameConfigs().subscribe();
        }
        return gameConfigs;
    }

    public void setGameConfigs(List<GameConfig> gameConfigs, boolean appendToCache) {
        this.gameConfigs = gameConfigs;
        // Every config must carry a non-null WLS config, because both background URLs are read
        // from it for preloading.
        for (GameConfig gameConfig : gameConfigs) {
            final String teamPreviewBackgroundUrl =
                gameConfig.getWlsConfig().getNewTeamPreviewBackground();
            final String teamListBackgroundUrl =
                gameConfig.getWlsConfig().getNewTeamCardBackground();
            ImageCache.preload(preferences.getContext(), teamPreviewBackgroundUrl);
            ImageCache.preload(preferences.getContext(), teamListBackgroundUrl);
        }

        // Indexing must come before getSelectedGameOrNull, which resolves the stored WLS id
        // against the freshly rebuilt map.
        indexGames(gameConfigs);

        GameConfig gameConfig = getSelectedGameOrNull();
        // With no stored selection, the first config's WLS id is chosen, or "1" for an empty list,
        // and a "sport_change_refresh" event is posted.
        if (gameConfig == null) {
            if (AppUtils.isNotEmpty(gameConfigs) && gameConfigs.get(0) != null) {
                setSelectedWlsId(gameConfigs.get(0).getWlsId());
            } else {
                setSelectedWlsId("1");
            }
            EventBusHolder.getInstance().post("sport_change_refresh");
        }
        // A pending selection holds a game id, not a WLS id, and is resolved through
        // gamesByGameId. It is cleared to "" whether or not it matched, so it applies once.
        if (session.getPrefs().getPendingSelection() != null && !session.getPrefs().getPendingSelection().isEmpty()) {
            GameConfig game = getGameByGameId(session.getPrefs().getPendingSelection());
            if (game != null) {
                setSelectedWlsId(game.getWlsId());
            }
            session.getPrefs().setPendingSelection("");
        }

        // Only network results pass true. Cache and games.json loads pass false, so they never
        // rewrite the stored JSON that loadGameConfigs reads.
        if (appendToCache) {
            GameConfigListWrapper gameConfigListWrapper = new GameConfigListWrapper();
            gameConfigListWrapper.setGameConfigList(gameConfigs);
            String gameConfigStringJson = JsonProvider.get().getGson().toJson(gameConfigListWrapper);
            if (gameConfigStringJson != null && gameConfigStringJson.length() > 0) {
                session.getPrefs().putString("game_config_new", gameConfigStringJson);
            }
        }
    }

    private List<GameConfig> loadGameConfigs() {
        // With cached JSON, parsing also runs setGameConfigs. Otherwise an empty list is returned
        // at once and the fetch fills the configs later.
        String json = session.getPrefs().getString("game_config_new", "");
        if (json.length() > 0) {
            gameConfigs = parseGameConfigs(json);
        } else {
            gameConfigs = new ArrayList<>();
            fetchGameConfigs().subscribe();
        }
        return gameConfigs;
    }

    private List<GameConfig> parseGameConfigs(String json) {
        GameConfigListWrapper gameConfigsList = new GameConfigListWrapper();
        try {
            gameConfigsList =
                JsonProvider.get().getGson().fromJson(json, GameConfigListWrapper.class);
            if (gameConfigsList != null) {
                setGameConfigs(gameConfigsList.getGameConfigList(), false);

            }
        } catch (Exception e) {
            ErrorReporter.Companion.log(e);
        }
        // A parse failure is only logged; the list of the freshly constructed wrapper is then
        // returned.
        return gameConfigsList.getGameConfigList();
    }

    private void indexGames(List<GameConfig> gameConfigs) {
        synchronized (this) {
            // An empty or null list leaves the existing maps untouched, so an empty load does not
            // wipe lookups.
            if (AppUtils.isNotEmpty(gameConfigs)) {
                gamesById.clear();
                gamesByGameId.clear();
                gamesByName.clear();
                gamesByWlsId.clear();
                for (GameConfig gameConfig : gameConfigs) {
                    gamesById.put(gameConfig.getId(), gameConfig);
                    gamesByGameId.put(gameConfig.getGameId(), gameConfig);
                    gamesByName.put(gameConfig.getGameName(), gameConfig);
                    gamesByWlsId.put(gameConfig.getWlsId(), gameConfig);
                }
            }
        }
    }

    @Override
    public Single<List<GameConfig>> fetchGameConfigs() {
        // doOnSuccess runs before subscribers see the value: a non-empty list is stored and
        // cached, and an empty one triggers the games.json fallback. Errors go through handleError
        // first.
        Single<List<GameConfig>> single = SingleWrapper.wrap(createGameConfigRequest())
            .doOnSuccess(list -> {
                if (list.size() != 0) {
                    setGameConfigs(list, true);
                } else {
                    loadGamesFromFile();
                }

            }).doOnError(this::handleError);

        // The list is captured now, so on error subscribers receive the list held before this
        // fetch. For example, they get an empty list even if handleError has since loaded
        // games.json.
        List<GameConfig> cache = gameConfigs;
        if (cache == null) {
            cache = new ArrayList<>();
        }
        return single.onErrorReturnItem(cache).subscribeOn(Schedulers.io());
    }

    private ApiCall<List<GameConfig>> createGameConfigRequest() {
        session.getPrefs().getBoolean("is_ndtv_build_enabled", false);
        String clientId = AppConstants.CLIENT_ID;
        return apiService.getService().games(clientId);
    }

    private void handleError(Throwable throwable) {
        // The file fallback runs first, so the bundled configs are in place before the error is
        // reported.
        loadGamesFromFile();
        new ErrorReporter(this).report(throwable);
    }

    private void loadGamesFromFile() {
        // GameConfigListType supplies the generic Type, so Gson builds GameConfig objects rather
        // than maps; the cast is unchecked.
        gameConfigs =
            (List<GameConfig>) readJsonFile("games.json", new GameConfigListType().getType());
        if (AppUtils.isNotEmpty(gameConfigs)) {
            setGameConfigs(gameConfigs, false);
        }
        // A missing or unreadable file leaves an empty list, never null.
        if (gameConfigs == null) {
            gameConfigs = new ArrayList<>();
        }
    }


    /**
     * Returns null for empty, missing or unparseable content. Read and parse exceptions are
     * reported through errorReporter instead of being thrown.
     */
    public <T> T readJsonFile(String path, Type typeInfo) {
        try {
            String json = AppUtils.readString(preferences.getContext(), path);
            if (json != null && !json.isEmpty()) {
                return JsonProvider.get().getGson().fromJson(json, typeInfo);
            }
            return null;
        } catch (Exception e) {
            errorReporter.report(e);
            return null;
        }
    }
}
