/*
 * Keeps the manual session control flag in a persisted core preference and reacts when remote
 * config changes it. An unchanged flag does nothing; only a transition starts or ends a session.
 */
package com.instabug.library.sessioncontroller

import androidx.annotation.VisibleForTesting
import com.instabug.library.CoreSessionDelegate
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.v3Session.V3SessionEvents
import com.instabug.library.sessionV3.di.SessionV3Di
import com.instabug.library.sessionV3.manager.SessionV3Manager
import org.json.JSONObject

object ManualSessionControl2 : SessionControlConfig {
    private val controlSessionManuallyPref = SessionV3Di.corePref("ibg_control_session_manually", false)
    private var controlSessionManuallyEnabled by controlSessionManuallyPref

    override fun isControlSessionManually(): Boolean = controlSessionManuallyEnabled

    @VisibleForTesting
    fun setControlSessionManually(controlSessionManually: Boolean) {
        controlSessionManuallyEnabled = controlSessionManually
    }

    override fun updateFromConfig(config: JSONObject?) {
        // A null config, or a missing key, turns manual control off.
        val controlSessionManually = config?.optBoolean("control_session_manually", false) ?: false
        val wasControlSessionManually = isControlSessionManually()
        setControlSessionManually(controlSessionManually)

        // Switching on while a session runs ends that session; switching off while none runs
        // starts a core session and posts a Start event.
        if (controlSessionManually != wasControlSessionManually && !wasControlSessionManually && InstabugCore.getRunningSession() != null) {
            ManualSessionControl.endSession()
        } else if (controlSessionManually != wasControlSessionManually && wasControlSessionManually && InstabugCore.getRunningSession() == null) {
            CoreSessionDelegate.getInstance().startSession()
            SessionV3Manager.postEvent(V3SessionEvents.Start())
        }
    }
}
