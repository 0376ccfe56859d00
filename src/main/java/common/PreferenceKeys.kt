package common

/** Keys of the app's storage that JS reads under their own names. */
object PreferenceKeys {
    /** The WLS id of the game chosen in the games' store (o.GameConfigManager). */
    const val SELECTED_WLS_ID = "selected_wls_id"

    /** The game being played (common.AppController keeps it). */
    @JvmStatic
    fun currentGameKey(): String = "current_game_id"
}
