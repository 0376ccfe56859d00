/*
 * Reports valid only when a state exists and is enabled, configured and available and, if it
 * requires details, those details are complete and verified.
 */
package o;

public class ValidationChecker extends BaseValidator {
    static {
        // Runs the library's initialization once, when the class is loaded, before any instance is
        // created.
        LibraryInit.ensureInitialized();
    }

    private final ValidationState state;

    ValidationChecker(ValidationState state) {
        this.state = state;
    }

    @Override
    public boolean isValid() {
        if (!check())
            return false;

        return true;
    }

    private boolean check() {
        // A null state is treated as invalid rather than throwing.
        if (state == null)
            return false;

        if (!state.isEnabled())
            return false;

        if (!state.isConfigured())
            return false;

        if (!state.isAvailable())
            return false;

        // Details are looked at only when the state asks for them.
        if (state.requiresDetails()) {
            if (!state.getDetails().isComplete())
                return false;

            if (!state.getDetails().isVerified())
                return false;
        }

        return true;
    }
}
