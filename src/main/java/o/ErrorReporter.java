package o;

import androidx.annotation.NonNull;

/**
 * Receives error messages, either alone or with a numeric code.
 */
public interface ErrorReporter {
    void reportError(@NonNull String message);

    void reportErrorCode(@NonNull String message, int code);
}
