/*
 * Builds an AppInstallSource analytics event from install attribution values fixed at
 * construction. When invoked as a no-argument function, it hands the event to MelvofenEventLogger
 * with every EventTracker listed, so the logger's in-house switch and per-tracker feature flags
 * decide where it goes.
 */
package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents

class InstallSourceEventAction internal constructor(
  private val source: String,
  private val medium: String,
  private val campaign: String,
  private val content: String,
  private val installTime: String,
  private val isFromApi:Boolean,
  private val logger: MelvofenEventLogger,
  private val activeGame: GameConfig
) : () -> Unit {

  override operator fun invoke() {
    val newEvents = NewEvents("AppInstallSource",
      EventCategory.UNKNOWN)
      .addProperty("install_source", source)
      .addProperty("install_medium", medium)
      .addProperty("install_campaign", campaign)
      .addProperty("install_content", content)
      .addProperty("installTime", installTime)
      .addProperty("api", isFromApi)

    // Listing every tracker explicitly dispatches the same way as passing an empty list would.
    logger.trackEventList(newEvents, activeGame, EventTracker.values().toList())
  }
}
