package o;

/**
 * Which of IntentInfo's intents is asked for: its type (0 or 1) and whether the timed intent may
 * stand in when the primary one is missing.
 */
public final class IntentRequest {
    private final int type;
    private final boolean allowsFallback;

    public IntentRequest(int type, boolean allowsFallback) {
        this.type = type;
        this.allowsFallback = allowsFallback;
    }

    public static IntentRequest valueOf(int type) {
        return new IntentRequest(type, false);
    }

    public int getType() {
        return type;
    }

    public boolean allowsFallback() {
        return allowsFallback;
    }
}
