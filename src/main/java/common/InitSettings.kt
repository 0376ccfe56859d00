package common

/**
 * The app's settings that the contest screens open with (read from the app config, each under its
 * own name): live video and ads in contests, and the game.
 */
class InitSettings(private val appService: AppService) {
    val isLivePlaying: Boolean get() = appService.getBoolean("isLivePlaying")
    val isWatchLiveEnabled: Boolean get() = appService.getBoolean("isWatchLiveEnabled")
    val freeContestSsaiEnabled: Boolean get() = appService.getBoolean("freeContestSsaiEnabled")
    val freeContestAdUiEnabled: Boolean get() = appService.getBoolean("freeContestAdUiEnabled")
    val paidContestSsaiEnabled: Boolean get() = appService.getBoolean("paidContestSsaiEnabled")
    val paidContestAdUiEnabled: Boolean get() = appService.getBoolean("paidContestAdUiEnabled")
    val csaiEnabled: Boolean get() = appService.getBoolean("csaiEnabled")
    val daiSdkType: String get() = appService.getString("daiSdkType")

    /** The id of the game being played now. */
    val gameId: Int get() = AppController().getGameConfig()?.gameId?.toIntOrNull() ?: 0
}
