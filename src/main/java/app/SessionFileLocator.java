package app;

import java.io.File;

/**
 * Finds the file of a session's data of one kind (app.LogFile asks it for a user's "userlog").
 */
public interface SessionFileLocator {
    File getSessionFile(String sessionId, String name);
}
