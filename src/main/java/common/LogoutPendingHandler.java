/*
 * Carries out a logout left pending, called when a screen resumes.
 */
package common;

public interface LogoutPendingHandler {
    void handlePendingLogout();
}
