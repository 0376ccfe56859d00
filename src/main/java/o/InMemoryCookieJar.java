/*
 * Keeps cookies in memory, keyed by host alone. Each response's list replaces that host's earlier
 * list. A request gets the stored list back as is, or a new empty list for an unknown host.
 */
package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class InMemoryCookieJar implements CookieJar {
    private final HashMap<String, List<Cookie>> cookiesByHost = new HashMap<>();

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookiesByHost.put(url.host(),cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> list = cookiesByHost.get(url.host());
        return list == null ? new ArrayList<>() : list;
    }
}
