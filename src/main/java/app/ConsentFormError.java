/*
 * Carries an error code and a message for a consent form failure; the constructor keeps neither
 * value.
 */
package app;

public class ConsentFormError {
    public ConsentFormError(int errorCode, String message) {
    }
}
