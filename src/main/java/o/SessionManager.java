/*
 * Declares the operations of a session: starting, ending, resetting and clearing it; reading its
 * id, name and duration, either directly or for an EventTracker; recording events; storing an
 * AuthResponse; and toggling tracking.
 */
package o;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;
import kotlin.Result;

public interface SessionManager {
   void clearSession();

   /**
    * Returns a kotlin Result, so a failed lookup can come back as a value.
    */
   Result<String> fetchValue(String key);

   long getDuration(EventTracker eventTracker);

   String getSessionId();

   String getSessionId(EventTracker eventTracker);

   String getSessionName();

   String getSessionName(EventTracker eventTracker);

   void handle(SessionCallback callback);

   void invoke();

   boolean isSessionActive();

   void onSessionEnd();

   void onSessionStart();

   void record(EventTracker eventTracker, NewEvents events);

   void resetSession();

   void saveAuthResponse(AuthResponse authResponse);

   void setEnabled(boolean enabled);

   void setSessionName(String name);

   void startSession();

   void startSession(EventTracker eventTracker, String name);

   <T> Result<T> startSession(EventTracker eventTracker);

   void trackName(String name);
}
