package o;

/**
 * The class a hidden name of the survey SDK's copy stands for (SurveyActivity's custom prompt icon, read from the
 * app's assets through it). The names are hidden in the code and are not decoded here, so resolving one fails.
 */
public final class SupportMenuItem {
    private SupportMenuItem() {
    }

    public static Object valueOf(char index, int offset, int length) {
        throw new UnsupportedOperationException("a hidden class name, not decoded");
    }
}
