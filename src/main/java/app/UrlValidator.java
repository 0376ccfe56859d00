/*
 * Checks a Firebase Performance NetworkRequestMetric before it is accepted and returns false at
 * the first failed check. isValid parses the URL and requires it to pass UriAccessPolicy, then
 * checks host, scheme, user info and port. After that come the HTTP method and a series of
 * flag-guarded field checks, each of which only applies when its flag getter is true. The second
 * allowed scheme comes from decodeString, which reads the static key fields. The static
 * initializer sets those fields through initKeys before calling Bootstrap.initialize.
 */
package app;

import android.content.Context;
import android.view.ViewConfiguration;

import com.google.firebase.perf.v1.NetworkRequestMetric;

import java.net.URI;

final class UrlValidator extends MetricValidator {
    private final NetworkRequestMetric createTab;
    private final Context limit;

    UrlValidator(NetworkRequestMetric networkRequestMetric, Context context) {
        this.limit = context;
        this.createTab = networkRequestMetric;
    }

    @Override
    public boolean isValid() {
        // A null or blank URL fails before any parsing.
        if (checkValue(this.createTab.HaptikSDK$c())) {
            this.createTab.HaptikSDK$c();
            return false;
        }
        URI parseUri = parseUri(this.createTab.HaptikSDK$c());
        if (parseUri == null) {
            return false;
        }
        // These checks short-circuit left to right, so UriAccessPolicy runs first. A URI with any
        // user info, or with a port of 0 or less, is rejected.
        if (!isValidUri(parseUri, this.limit) || !isValidHost(parseUri.getHost()) || !isValidScheme(parseUri.getScheme()) || !isNullOrEmpty(parseUri.getUserInfo()) || !isValidPort(parseUri.getPort())) {
            return false;
        }
        // When invoke() is false, null is passed in, and isKnownMethod rejects null.
        if (!isKnownMethod(this.createTab.invoke() ? this.createTab.Instrument() : null)) {
            this.createTab.Instrument();
            return false;
        }
        if (this.createTab.isLogoutPending() && !checkValue(this.createTab.values())) {
            this.createTab.values();
            return false;
        }
        if (this.createTab.onXdkEvent() && !isNonNegative(this.createTab.ag$a())) {
            this.createTab.ag$a();
            return false;
        }
        if (this.createTab.getSignupData() && !isNonNegative(this.createTab.HaptikSDK$a())) {
            this.createTab.HaptikSDK$a();
            return false;
        }
        // Unlike the flag-guarded checks, this one is required: the flag must be set and the value
        // must be strictly positive. A value of 0 fails.
        if (!this.createTab.HaptikSDK$b() || this.createTab.InstrumentAction() <= 0L) {
            this.createTab.InstrumentAction();
            return false;
        }
        if (this.createTab.HaptikWebView() && !checkValue(this.createTab.ah$a())) {
            this.createTab.ah$a();
            return false;
        }
        if (this.createTab.a() && !checkValue(this.createTab.HaptikSDK$e())) {
            this.createTab.HaptikSDK$e();
            return false;
        }
        if (!this.createTab.getInitSettings() || this.createTab.HaptikSDK$d() <= 0L) {
            this.createTab.HaptikSDK$d();
            return false;
        }
        // Reaching this line means every check passed, and the result is whatever
        // isLogoutPending() returns.
        return this.createTab.isLogoutPending();
    }

    private static boolean checkValue(String value) {
        return isEmptyTrimmed(value);
    }

    private static URI parseUri(String url) {
        if (url == null) {
            return null;
        }
        try {
            // URI.create throws IllegalArgumentException on a syntax error, and that is turned
            // into null here.
            return URI.create(url);
        } catch (IllegalArgumentException | IllegalStateException e) {
            e.getMessage();
            return null;
        }
    }

    private static boolean isValidUri(URI uri, Context context) {
        if (uri != null) {
            return UriAccessPolicy.isAllowed(uri, context);
        }
        return false;
    }

    private static boolean isValidHost(String host) {
        // Rejects hosts that are null, blank or longer than 255 characters. URIs with no parseable
        // server part give a null host.
        if (host == null || isEmptyTrimmed(host) || host.length() > 255) {
            return false;
        }
        return true;
    }

    private static boolean isValidScheme(String scheme) {
        if (scheme != null) {
            // Accepts "http" ignoring case, or a second scheme built at call time by decodeString,
            // also compared ignoring case.
            return "http".equalsIgnoreCase(scheme) || decodeString(new byte[]{-124, -125, -126, -126, -127}, null, (ViewConfiguration.getTouchSlop() >> 8) + 127, null).intern().equalsIgnoreCase(scheme);
        }
        return false;
    }

    static boolean isKnownMethod(NetworkRequestMetric.HttpMethod httpMethod) {
        // HTTP_METHOD_UNKNOWN counts as not given, just like null.
        return httpMethod != null && httpMethod != NetworkRequestMetric.HttpMethod.HTTP_METHOD_UNKNOWN;
    }

    private static boolean isEmptyTrimmed(String text) {
        if (text == null) {
            return true;
        }
        return text.trim().isEmpty();
    }

    static void initKeys() {
        useChars = true;
        useBytes = true;
        keyLength = 47;
        keyTable = new char[]{151, 163, 159, 162};
    }

    // Builds the string from the key table, reading the indices in reverse order
    private static String decodeString(byte[] bytes, char[] chars, int offset, int[] ints) {
        String result;
        // The loop uses the shared static DecodeState.index and length, so the lock stops
        // concurrent decodes from corrupting each other.
        synchronized (DecodeState.lock) {
            char[] keyTable = UrlValidator.keyTable;
            int keyLength = UrlValidator.keyLength;
            // initKeys sets both flags to true, so this byte branch is the one that runs, and the
            // char and int branches are reached only if the flags change.
            if (UrlValidator.useBytes) {
                char[] array = new char[DecodeState.length = bytes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    // Each output character is a keyTable entry, indexed by an input value plus
                    // offset, minus keyLength.
                    array[DecodeState.index] = (char) (keyTable[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - keyLength);
                    DecodeState.index++;
                }
                return new String(array);
            }
            if (UrlValidator.useChars) {
                char[] array = new char[DecodeState.length = chars.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    array[DecodeState.index] = (char) (keyTable[chars[DecodeState.length - 1 - DecodeState.index] - offset] - keyLength);
                    DecodeState.index++;
                }
                return new String(array);
            }
            char[] array = new char[DecodeState.length = ints.length];
            DecodeState.index = 0;
            while (DecodeState.index < DecodeState.length) {
                array[DecodeState.index] = (char) (keyTable[ints[DecodeState.length - 1 - DecodeState.index] - offset] - keyLength);
                DecodeState.index++;
            }
            result = new String(array);
        }
        return result;
    }

    private static boolean isValidPort(int n) {
        boolean v2 = true;
        // URI reports -1 when the URL has no explicit port, which counts as valid. Otherwise 8080
        // gives true, while 0 or any negative gives false.
        if (n == -1) {
            return v2;
        }

        if (n <= 0) {
            v2 = false;
        }

        return v2;
    }

    private static boolean isNullOrEmpty(String value) {
        // Only null yields true. An empty string "" yields false.
        return value == null;
    }

    private static boolean checkValue(int n) {
        // Strictly positive: 0 fails here, while the long overload below accepts 0.
        return n > 0;
    }

    private static boolean checkValue(long n) {
        return n >= 0;
    }

    private static boolean isNonNegative(long n) {
        return n >= 0;
    }

    // Needed to decrypt strings
    private static boolean useChars;
    private static boolean useBytes;
    /**
     * Set only in initKeys and read by decodeString under DecodeState.lock.
     */
    private static int keyLength;
    private static char[] keyTable;

    static {
        // initKeys runs first at class load, so the key fields are set before Bootstrap.initialize
        // or any isValid call can reach decodeString.
        initKeys();
        Bootstrap.initialize();
    }

}
