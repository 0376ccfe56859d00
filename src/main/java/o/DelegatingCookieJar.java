package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.facebook.react.modules.network.CookieJarContainer;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * A delegating cookie jar that delegates the HTTP cookies operations to another {@link CookieJar}.
 * This object holds a delegate and allows the delegate object to change dynamically.
 */
public class DelegatingCookieJar implements CookieJarContainer {
    private CookieJar delegate = null;

    /**
     * Sets the actual {@link CookieJar} to delegate to.
     *
     * @param cookieJar the cookie jar to keep as delegate.
     */
    @Override
    public void setCookieJar(CookieJar cookieJar) {
        delegate = cookieJar;
    }

    /**
     * Clears the actual {@link CookieJar} delegate.
     */
    @Override
    public void removeCookieJar() {
        delegate = null;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // The delegate is read once into a local, so the null check and the call use the same jar
        // even if setCookieJar or removeCookieJar runs in between.
        CookieJar jar = delegate;
        // With no delegate, cookies from the response are dropped.
        if (jar != null) {
            jar.saveFromResponse(url, cookies);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        CookieJar jar = delegate;
        if (jar != null) {
            List<Cookie> cookies = jar.loadForRequest(url);
            ArrayList<Cookie> filteredCookies = new ArrayList<>();
            // Skip cookies whose name or value is not valid in an HTTP header.
            for (Cookie cookie : cookies) {
              try {
                // The builder is used only to validate: add throws IllegalArgumentException for a
                // name or value that is invalid in a header, and such a cookie is skipped.
                new Headers.Builder().add(cookie.name(), cookie.value());
                filteredCookies.add(cookie);
              } catch (IllegalArgumentException ignored) {}
            }
            return filteredCookies;
        } else {
            // With no delegate, no cookies are sent.
            return Collections.emptyList();
        }
    }
}
