package o;

import com.app.dream11.model.GameConfig;

import io.reactivex.Single;

import java.util.List;

/** The games' store as the app reads it: the games, the one selected, and a fetch of them from the server. */
public interface GameConfigSource {
    GameConfig getGameByGameId(String gameId);

    GameConfig getGameBySlug(String slug);

    GameConfig getGameByWlsId(String wlsId);

    GameConfig getSelectedGame();

    void setSelectedWlsId(String wlsId);

    List<GameConfig> getGames();

    Single<List<GameConfig>> fetchGames();
}
