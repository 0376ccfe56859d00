package common;

/**
 * The user's sign-in as the install's attribution tracker (o.AppsFlyerTracker) reads it: signed in
 * while the device holds an access token.
 */
public class Breadcrumbs {
    private final KeyValueStorage storage;

    public Breadcrumbs(KeyValueStorage storage) {
        this.storage = storage;
    }

    public boolean isUserLoggedIn() {
        String token = storage.getAccessToken();
        return token != null && !token.trim().isEmpty();
    }
}
