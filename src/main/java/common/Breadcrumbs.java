package common;

/**
 * The user's sign-in as the install's attribution tracker (o.AppsFlyerTracker) reads it: the app's
 * signed-in user (signed in while the device holds an access token).
 */
public class Breadcrumbs extends SignedInUser {
}
