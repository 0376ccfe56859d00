package o;

import com.app.dream11.model.GameConfig;

import java.util.List;

import common.AppController;
import io.reactivex.Observable;

/** The games of the app's settings (common.AppController) and the one being played. */
public class GameConfigService {
    private final AppController controller = new AppController();

    public GameConfig getActiveGameConfig() {
        return controller.getGameConfig();
    }

    public void setActiveGame(String gameId) {
        controller.setCurrentGameId(gameId);
    }

    public List<GameConfig> getGames() {
        return AppController.getGames();
    }

    public Observable<List<GameConfig>> getGamesObservable() {
        return controller.getAppInit().map(init -> AppController.getGames());
    }

    public GameConfig getGameByWlsId(String wlsId) {
        for (GameConfig game : getGames()) {
            if (wlsId != null && wlsId.equals(game.getWlsId())) {
                return game;
            }
        }
        return null;
    }

    public GameConfig getGameByWlsSlug(String slug) {
        return controller.getBySlug(slug);
    }

    public GameConfig getGameByGameId(String gameId) {
        return controller.getGameConfig(gameId);
    }

    /** The game being played; the first game when none is chosen. */
    public GameConfig getSelectedGame() {
        GameConfig active = getActiveGameConfig();
        if (active == null && !getGames().isEmpty()) {
            return getGames().get(0);
        }
        return active;
    }
}
