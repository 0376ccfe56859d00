package common;

import com.app.dream11.model.GameConfig;

/**
 * The config of the game the user is in.
 */
public class GameConfigProvider {
    public GameConfig getConfig() {
        return new AppController().getGameConfig();
    }
}
