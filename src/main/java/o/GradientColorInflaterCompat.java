/*
 * Decides when an installation auth token must be refreshed, reading the current time through a
 * MillisClock. It also offers small token-format checks and a random jitter, and one instance is
 * shared through getInstance.
 */
package o;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class GradientColorInflaterCompat {

    public static final long REFRESH_WINDOW_SECONDS = TimeUnit.HOURS.toSeconds(1);

    private static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    private static GradientColorInflaterCompat instance;

    private final MillisClock clock;

    private GradientColorInflaterCompat(final MillisClock clock) {
        this.clock = clock;
    }

    public static GradientColorInflaterCompat getInstance() {
        return getInstance(GrowingArrayUtils.getInstance());
    }

    /**
     * The clock is used only when the shared instance is first created; later calls return that
     * instance and ignore their argument.
     */
    public static GradientColorInflaterCompat getInstance(final MillisClock clock) {
        if (instance == null) {
            instance = new GradientColorInflaterCompat(clock);
        }
        return instance;
    }

    public boolean needsRefresh(final AuthToken firebaseAppInstallationAuthToken) {
        if (TextUtils.isEmpty(firebaseAppInstallationAuthToken.getToken())) {
            return true;
        }

        // Refresh is due when the token expires within the next hour. With issuedAt 1000 and
        // expiresIn 3600 the expiry is 4600: at now 1000 the threshold is 4600, which is not
        // below, so false; at now 1001 it is true. Both token fields must be in seconds.
        return (firebaseAppInstallationAuthToken.getIssuedAt()
                + firebaseAppInstallationAuthToken.getExpiresIn())
                < nowSeconds() + REFRESH_WINDOW_SECONDS;
    }

    public long nowSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(nowMillis());
    }

    public long nowMillis() {
        return clock.currentTimeMillis();
    }

    static boolean hasColon(final String token) {
        return token.contains(":");
    }

    /**
     * Matches only a whole string made of 'A' followed by exactly 38 letters, digits, underscores
     * or hyphens.
     */
    static boolean isValidToken(final String token) {
        return TOKEN_PATTERN.matcher(token).matches();
    }

    /**
     * Returns a whole number from 0 to 999.
     */
    public static long randomJitter() {
        return (long) (Math.random() * 1000.0);
    }
}
