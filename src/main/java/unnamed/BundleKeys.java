package unnamed;

/** The keys of the result bundle of an Amazon sign-in call (app/BundleAuthCallback). */
public final class BundleKeys {
    private BundleKeys() {
    }

    public enum Entry {
        /** The call's outcome (AuthCallbackBase.Outcome). */
        FUTURE("future");

        public final String key;

        Entry(String key) {
            this.key = key;
        }
    }
}
