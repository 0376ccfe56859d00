/*
 * Holds the list of game configurations, four lookup maps over it, and the selected game, which is
 * stored in preferences by its WLS id. Lists come from a network query, a JSON copy cached in
 * preferences under "game_config_new", or the bundled "games.json" asset. Each source is applied
 * through setGames, which preloads images, rebuilds the maps with indexGames, fixes the selection
 * and optionally writes the cache. The id and WLS id lookups and the map rebuild lock on this, but
 * games is reassigned without a lock. The constructor loads on a background thread, so lookups can
 * return null until it finishes.
 */
package o;

import android.text.TextUtils;

import com.app.dream11.core.service.GameConfigListWrapper;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.GameConfig;

import common.AppLogger;
import common.Database;
import common.HttpClient;
import common.PreferenceKeys;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import shared.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GameConfigManager implements GameConfigSource {
    /**
     * games is only ever replaced, never changed in place, and getGames hands out this same list
     * object.
     */
    private List<GameConfig> games = new ArrayList();
    /**
     * TreeMaps keyed by id, game id, game name and WLS id; when a key repeats, the later config in
     * list order wins.
     */
    private Map<String, GameConfig> gamesById = new TreeMap();
    private Map<String, GameConfig> gamesByGameId = new TreeMap();
    private Map<String, GameConfig> gamesByName = new TreeMap();
    private Map<String, GameConfig> gamesByWlsId = new TreeMap();
    private HttpClient service;
    private final ResourceProvider resources;
    private final Database sharedPreferencesHelper;

    public GameConfigManager(HttpClient service, ResourceProvider resources, Database preferences) {
        this.service = service;
        this.resources = resources;
        this.sharedPreferencesHelper = preferences;
        // Load and index the cached games in the background
        Completable.fromAction(() -> indexGames(loadCachedGames())).subscribeOn(SchedulerProvider.background()).subscribe();
    }

    @Override
    public synchronized GameConfig getGameByGameId(String str) {
        // TreeMap.get throws on a null key, so null is turned into the default id "1" first.
        return (GameConfig) this.gamesByGameId.get(str == null ? "1" : str);
    }

    @Override
    public GameConfig getGameBySlug(String str) {
        // Linear scan that compares WLS slugs without regard to case; the first match wins, and a
        // null argument or list gives null.
        if (!(this.games == null || str == null)) {
            for (GameConfig gameConfig : this.games) {
                if (str.equalsIgnoreCase(gameConfig.getWLSSlug())) {
                    return gameConfig;
                }
            }
        }
        return null;
    }

    @Override
    public synchronized GameConfig getGameByWlsId(String str) {
        return (GameConfig) this.gamesByWlsId.get(str == null ? "1" : str);
    }

    // Falls back to the default id "1" when the stored id is not known
    @Override
    public GameConfig getSelectedGame() {
        String wlsId = this.sharedPreferencesHelper.getPreferences().getString(PreferenceKeys.SELECTED_WLS_ID, "1");
        GameConfig config = getGameByWlsId(wlsId);
        // E.g. stored id "7" is unknown: if "1" is indexed, "1" is stored and its config returned;
        // otherwise the asset is loaded and "7" retried, storing "7" if found and "1" if not, and
        // the result is still null when neither exists.
        if (config == null) {
            config = getGameByWlsId("1");
            if (config != null) {
                setSelectedWlsId("1");
            } else {
                loadGamesFromFile();
                GameConfig reloaded = getGameByWlsId(wlsId);
                if (reloaded == null) {
                    setSelectedWlsId("1");
                    config = getGameByWlsId("1");
                } else {
                    setSelectedWlsId(wlsId);
                    config = reloaded;
                }
            }
        }
        return config;
    }

    public GameConfig getStoredSelectedGame() {
        // An empty default here means no choice has been made yet, which setGames uses to decide
        // whether to select a first game.
        String wlsId = this.sharedPreferencesHelper.getPreferences().getString(PreferenceKeys.SELECTED_WLS_ID, "");
        if (TextUtils.isEmpty(wlsId)) {
            return null;
        }
        return getGameByWlsId(wlsId);
    }

    @Override
    public void setSelectedWlsId(String str) {
        this.sharedPreferencesHelper.getPreferences().putString(PreferenceKeys.SELECTED_WLS_ID, str);
    }

    /** At logout the selected game is forgotten: the next user starts on the default one. */
    public void clear() {
        setSelectedWlsId("");
    }

    @Override
    public List<GameConfig> getGames() {
        // The fetch runs asynchronously, so this returns the current list at once, before any
        // fetched result arrives.
        if (!AppUtils.isNotEmpty(this.games)) {
            fetchGames().subscribe();
        }
        return this.games;
    }

    public void setGames(List<GameConfig> list, boolean z) {
        this.games = list;
        // Preload the team background images of every game
        for (GameConfig gameConfig : list) {
            String newTeamPreviewBackground = gameConfig.getWlsConfig().getNewTeamPreviewBackground();
            String newTeamCardBackground = gameConfig.getWlsConfig().getNewTeamCardBackground();
            ImageLoader.preload(this.resources.getContext(), newTeamPreviewBackground);
            ImageLoader.preload(this.resources.getContext(), newTeamCardBackground);
        }
        // Indexing must happen before getStoredSelectedGame, because that looks the stored id up
        // in the rebuilt maps.
        indexGames((List) list);
        // With no stored choice, the first game becomes selected, or "1" for an empty list, and
        // subscribers receive "sport_change_refresh".
        if (getStoredSelectedGame() == null) {
            if (AppUtils.isNotEmpty(list) && list.get(0) != null) {
                setSelectedWlsId(list.get(0).getWlsId());
            } else {
                setSelectedWlsId("1");
            }
            EventBus.getInstance().post("sport_change_refresh");
        }
        // A pending game id overrides the selection when it matches a game, and it is cleared
        // either way so later calls do not apply it again.
        if (this.sharedPreferencesHelper.getPreferences().getPendingGameId() != null && !this.sharedPreferencesHelper.getPreferences().getPendingGameId().isEmpty()) {
            GameConfig pending = getGameByGameId(this.sharedPreferencesHelper.getPreferences().getPendingGameId());
            if (pending != null) {
                setSelectedWlsId(pending.getWlsId());
            }
            this.sharedPreferencesHelper.getPreferences().setPendingGameId("");
        }
        // Only fetchGames passes true, so the cache holds server lists only, never the bundled
        // asset.
        if (z) {
            GameConfigListWrapper gameConfigListWrapper = new GameConfigListWrapper();
            gameConfigListWrapper.setGameConfigList(list);
            String json = GsonProvider.getInstance().getGson().toJson(gameConfigListWrapper);
            if (json != null && json.length() > 0) {
                this.sharedPreferencesHelper.getPreferences().putString("game_config_new", json);
            }
        }
    }

    private List<GameConfig> loadCachedGames() {
        String json = this.sharedPreferencesHelper.getPreferences().getString("game_config_new", "");
        // Cached JSON is parsed and applied through setGames; with no cache the list starts empty
        // and a network fetch starts without waiting for it.
        if (json.length() > 0) {
            this.games = parseGames(json);
        } else {
            this.games = new ArrayList();
            fetchGames().subscribe();
        }
        return this.games;
    }

    private List<GameConfig> parseGames(String str) {
        GameConfigListWrapper gameConfigListWrapper = new GameConfigListWrapper();
        try {
            // If parsing throws, the exception is logged and the list from the freshly created
            // wrapper is returned instead.
            gameConfigListWrapper = (GameConfigListWrapper) GsonProvider.getInstance().getGson().fromJson(str, GameConfigListWrapper.class);
            if (gameConfigListWrapper != null) {
                setGames(gameConfigListWrapper.getGameConfigList(), false);
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return gameConfigListWrapper.getGameConfigList();
    }

    private void indexGames(List<GameConfig> list) {
        synchronized (this) {
            // When AppUtils.isNotEmpty rejects the list, the existing maps are kept rather than
            // cleared.
            if (AppUtils.isNotEmpty(list)) {
                this.gamesById.clear();
                this.gamesByGameId.clear();
                this.gamesByName.clear();
                this.gamesByWlsId.clear();
                for (GameConfig gameConfig : list) {
                    this.gamesById.put(gameConfig.getId(), gameConfig);
                    this.gamesByGameId.put(gameConfig.getGameId(), gameConfig);
                    this.gamesByName.put(gameConfig.getGameName(), gameConfig);
                    this.gamesByWlsId.put(gameConfig.getWlsId(), gameConfig);
                }
            }
        }
    }

    @Override
    public Single<List<GameConfig>> fetchGames() {
        // A non-empty server list is applied and cached, while an empty one falls back to the
        // asset. On error the asset is loaded, the error logged, and the games list captured when
        // fetchGames was called is emitted in place of the error.
        return Single.wrap(this.service.getHttpInterface().games(AppConstants.GAMES_QUERY)).doOnSuccess(list -> {
            if (list.size() != 0) {
                setGames(list, true);
            } else {
                loadGamesFromFile();
            }
        }).doOnError((Consumer<Throwable>) e -> {
            onGamesFetchFailed(e);
        }).onErrorReturnItem(this.games == null ? new ArrayList() : this.games).subscribeOn(SchedulerProvider.background());
    }

    /**
     * Applies the same handling as the doOnError step in fetchGames.
     */
    void onFetchError(Throwable th) throws Exception {
        onGamesFetchFailed(th);
    }

    private void onGamesFetchFailed(Throwable th) {
        loadGamesFromFile();
        AppLogger.logException(th);
    }

    private void loadGamesFromFile() {
        this.games = (List) readAsset("games.json", new GameConfigListType().getType());
        // The asset list is applied without being written to the cache.
        if (AppUtils.isNotEmpty(this.games)) {
            setGames(this.games, false);
        }
        // A missing or unreadable asset leaves games as a new empty list rather than null.
        if (this.games == null) {
            this.games = new ArrayList();
        }
    }

    /**
     * Returns null when the asset text is null or empty, or when reading or parsing throws;
     * exceptions are logged, not rethrown.
     */
    public <T> T readAsset(String str, Type type) {
        try {
            str = AppUtils.readAssetText(this.resources.getContext(), str);
            if (str != null && !str.isEmpty()) {
                return GsonProvider.getInstance().getGson().fromJson(str, type);
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return null;
    }
}
