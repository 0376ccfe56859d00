/*
 * Wraps a Cronet-backed media3 HttpDataSource so that cookies carry over from one data source to
 * the next. Every HttpDataSource call is passed to the upstream source. getResponseHeaders also
 * saves a response's Set-Cookie values into a static map shared by all instances, and records the
 * response in ResponseInfo.Store. Each new instance then sends the saved cookies as a Cookie
 * header from its constructor. CookieFactory creates the instances around a
 * CronetDataSource.Factory and empties the shared map when it is built, so cookies last until the
 * next factory is created and are only saved when getResponseHeaders is actually called.
 */
package app;

import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.datasource.cronet.CronetDataSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import o.Constraints$LayoutParams;

import org.chromium.net.CronetEngine;

public class CronetCookieDataSource implements HttpDataSource {
    // Cookies of the last response, sent again by every new data source
    private static final HashMap<String, List<String>> cookies = new HashMap<>();
    private HttpDataSource upstream;

    protected CronetCookieDataSource(HttpDataSource upstream) {
        this.upstream = upstream;
        // Request headers go onto the upstream source right away, so they are in place before the
        // first open.
        setRequestProperty("referer", "https://video.example/");
        List<String> stored;
        // Every access to the shared map is synchronized on the map itself; the list that is read
        // is then used outside the lock.
        synchronized (cookies) {
            stored = cookies.get("Set-Cookie");
        }
        if (stored != null) {
            // Several Set-Cookie values are joined into one header, so ["a=1", "b=2"] is sent as
            // "a=1;b=2".
            String value = joinCookies(stored);
            setRequestProperty("Cookie", value);
            log(2, "setResponseHeaders", "[hidden]");
        }
    }

    private static String joinCookies(List<String> cookieList) {
        // A null or empty list gives null rather than an empty string.
        if (cookieList == null || cookieList.isEmpty()) {
            return null;
        }
        return TextUtils.join(";", cookieList);
    }

    public void addTransferListener(TransferListener transferListener) {
        this.upstream.addTransferListener(transferListener);
    }

    public long open(DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {
        return this.upstream.open(dataSpec);
    }

    public Uri getUri() {
        return this.upstream.getUri();
    }

    public void close() throws HttpDataSource.HttpDataSourceException {
        this.upstream.close();
    }

    public int read(byte[] buffer, int offset, int readLength) throws HttpDataSource.HttpDataSourceException {
        return this.upstream.read(buffer, offset, readLength);
    }

    public void setRequestProperty(String field, String value) {
        this.upstream.setRequestProperty(field, value);
    }

    public void clearRequestProperty(String field) {
        this.upstream.clearRequestProperty(field);
    }

    public void clearAllRequestProperties() {
        this.upstream.clearAllRequestProperties();
    }

    public int getResponseCode() {
        return this.upstream.getResponseCode();
    }

    public Map<String, List<String>> getResponseHeaders() {
        // Cookies are saved only when there is a URI, the headers are present and they contain
        // Set-Cookie; any other response leaves both the saved cookies and the response record
        // unchanged.
        if (this.upstream.getUri() != null && this.upstream.getResponseHeaders() != null && this.upstream.getResponseHeaders().get("Set-Cookie") != null) {
            log(2, "getResponseHeaders", "Uri " + this.upstream.getUri().toString() + " Cookie: [hidden]");
            synchronized (cookies) {
                // The new list replaces the old one rather than being merged with it, so only the
                // latest response's cookies are sent again.
                cookies.put("Set-Cookie", (List) this.upstream.getResponseHeaders().get("Set-Cookie"));
            }
            List<String> errorTypes = (List) this.upstream.getResponseHeaders().get("X-ERROR-Type");
            // "NA" is recorded when the response has no X-ERROR-Type header; otherwise the list's
            // toString is recorded, so a single value v becomes "[v]".
            String responseHeader = errorTypes != null ? errorTypes.toString() : "NA";
            ResponseInfo.Store store = ResponseInfo.store;
            // The entry is keyed by the URI text; ExoAnalyticsListener.onLoadError later looks it
            // up with the same string to enrich its error events.
            ResponseInfo.Store.record(this.upstream.getUri().toString(), this.upstream.getResponseHeaders().toString(), this.upstream.getResponseCode(), responseHeader);
        }
        return this.upstream.getResponseHeaders();
    }

    void log(int logLevel, String methodName, String logMessage) {
        // Messages are logged under the tag "FCCronetDataSource" in the form "method / message".
        Constraints$LayoutParams.valueOf().values().log(logLevel, "FCCronetDataSource", methodName + " / " + logMessage);
    }

    static HashMap getCookies() {
        return cookies;
    }

    public static final class CookieFactory implements HttpDataSource.Factory {
        CronetDataSource.Factory factory;

        @Override
        public HttpDataSource.Factory setDefaultRequestProperties(Map map) {
            // The interface method forwards here, so both names set the same default headers on
            // the wrapped factory.
            return setRequestProperties(map);
        }

        public CookieFactory(CronetEngine cronetEngine, Executor executor) {
            // Clearing the map under its lock means instances from this factory never send cookies
            // saved before it was created.
            synchronized (CronetCookieDataSource.getCookies()) {
                CronetCookieDataSource.getCookies().clear();
            }
            this.factory = new CronetDataSource.Factory(cronetEngine, executor);
        }

        public HttpDataSource createDataSource() {
            // Each new source wraps a new Cronet source and takes whatever cookies are saved at
            // this moment.
            return new CronetCookieDataSource(this.factory.createDataSource());
        }

        public CookieFactory setHandleSetCookieRequests(boolean boolValue) {
            // Each setter only configures the wrapped Cronet factory and returns this, so calls
            // can be chained.
            this.factory.setHandleSetCookieRequests(boolValue);
            return this;
        }

        public CookieFactory setRequestProperties(Map<String, String> map) {
            this.factory.setDefaultRequestProperties(map);
            return this;
        }

        public CookieFactory setResetTimeoutOnRedirects(boolean boolValue) {
            this.factory.setResetTimeoutOnRedirects(boolValue);
            return this;
        }

        public CookieFactory setReadTimeoutMs(int timeout) {
            this.factory.setReadTimeoutMs(timeout);
            return this;
        }

        public CookieFactory setConnectionTimeoutMs(int timeout) {
            this.factory.setConnectionTimeoutMs(timeout);
            return this;
        }

        public CookieFactory setUserAgent(String value) {
            this.factory.setUserAgent(value);
            return this;
        }
    }
}
