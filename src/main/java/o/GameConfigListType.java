package o;

import com.app.dream11.model.GameConfig;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Type token for a list of game configs
class GameConfigListType extends TypeToken<List<GameConfig>> {
    /**
     * Used by loadGamesFromFile so that games.json is parsed as List<GameConfig>.
     */
    GameConfigListType() {
    }
}
