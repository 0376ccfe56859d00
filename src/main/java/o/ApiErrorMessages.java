package o;

import java.util.HashMap;

/** The messages that a failed request of a known operation shows: o.FallbackErrorMessages's. */
public final class ApiErrorMessages {
    public static final ApiErrorMessages INSTANCE = new ApiErrorMessages();

    private ApiErrorMessages() {
    }

    public static HashMap<String, String> getMessages() {
        return FallbackErrorMessages.errorMessages();
    }
}
