package common

import com.app.dream11.model.GameConfig

/** The game being played now, as the match selection route reads it. */
class ActiveSportsConfig {
    val configProvider = ConfigProvider()

    class ConfigProvider {
        val activeGameConfig: GameConfig?
            get() = AppController().getGameConfig()
    }

    /** The game's name, or null with no active game. */
    fun sportsName(): String? = configProvider.activeGameConfig?.gameName
}
