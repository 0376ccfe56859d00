package o;

import com.app.dream11.model.GameConfig;

import java.util.List;

// Type token for a list of game configs
class GameConfigListType extends GenericType<List<GameConfig>> {
    /**
     * Used by loadGamesFromFile so that games.json is parsed as List<GameConfig>.
     */
    GameConfigListType() {
    }
}
