package common

/** Keys of the app's storage that JS reads under their own names. */
object PreferenceKeys {
    /** The game being played (common.AppController keeps it). */
    @JvmStatic
    fun currentGameKey(): String = "current_game_id"
}
