/*
 * Gates the manual start and end of SDK sessions behind the session control config. Each public
 * static entry point first checks isEnabled, then checks whether InstabugCore reports a running
 * session, and only then notifies the SessionManager and after it the SessionV3Manager. A rejected
 * call is not an error for the caller: it is logged under the IBG-Core tag and the method returns
 * silently.
 */
package com.instabug.library.sessioncontroller;

import com.instabug.library.SessionManager;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.model.v3Session.SessionEvent;
import com.instabug.library.sessionV3.manager.SessionV3Manager;
import com.instabug.library.util.InstabugSDKLogger;

public final class ManualSessionControl {
    /**
     * Created when the class loads; the private constructor keeps this the only instance, and the
     * static methods go through it to reach their private helpers.
     */
    public static final ManualSessionControl instance = new ManualSessionControl();

    private ManualSessionControl() {

    }

    /**
     * Returns sessionConfig of the sdk
     */
    private SessionControlConfig getSessionConfig() {
        return SessionControlServiceLocator.getConfig();
    }

    private SessionManager getSdkCore() {
        return SessionManager.getInstance();
    }

    private SessionV3Manager getSessionV3Manager() {
        return SessionV3Manager.INSTANCE;
    }

    /**
     * Returns whether or not the manual session feature is enabled
     *
     * @return true if the feature is enabled, false otherwise
     */
    public static boolean isEnabled() {
        // The config is looked up through the service locator on each call and is never stored
        // here.
        return instance.getSessionConfig().isEnabled();
    }


    /**
     * Starts new session
     */
    public static void startSession() {
        if (!isEnabled()) {
            instance.logMessage("Manual session control feature is disabled, start a new session call is ignored!");
            return;
        }

        // Only one session may run at a time, so a start while one is running is dropped rather
        // than restarting it.
        if (InstabugCore.getRunningSession() != null) {
            instance.logMessage("Current session must end before starting a new one, start a new session call is ignored!");
            return;
        }

        // The session manager is started before the v3 Start event is handled, and both receive
        // the same true flag.
        instance.getSdkCore().startSession(true);
        instance.getSessionV3Manager().handle(new SessionEvent.Start(true));
    }

    /**
     * Ends current session
     */
    public static void endSession() {
        if (!isEnabled()) {
            instance.logMessage("Manual session control feature is disabled, end a session call is ignored!");
            return;
        }

        // Mirrors the start check: ending when nothing is running is logged and ignored.
        if (InstabugCore.getRunningSession() == null) {
            instance.logMessage("There is no running session to end, end a session call is ignored!");
            return;
        }

        instance.getSdkCore().stopSession();
        instance.getSessionV3Manager().handle(new SessionEvent.Stop());
    }

    private void logMessage(String message) {
        // Ignored calls are logged at error level, not warning.
        InstabugSDKLogger.e("IBG-Core", message);
    }
}
