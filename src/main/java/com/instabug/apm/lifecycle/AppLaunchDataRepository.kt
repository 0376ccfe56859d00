package com.instabug.apm.lifecycle

import com.instabug.apm.model.AppLaunchStage
import com.instabug.apm.model.AppLaunchStageTimestamps

/** The stages of the current app launch as they were timed, and whether early-launch timing is on. */
interface AppLaunchDataRepository {
    val appLaunchStages: Map<AppLaunchStage, AppLaunchStageTimestamps>

    val isEalEnabled: Boolean
}
