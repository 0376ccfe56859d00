package o;

import okhttp3.CookieJar;

/**
 * A cookie jar that hands its work to a delegate jar, which can be set and cleared.
 */
public interface CookieJarHolder extends CookieJar {
    void setDelegate(CookieJar cookieJar);

    void clearDelegate();
}
