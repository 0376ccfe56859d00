package common;

import o.DelegatingCookieJar;

/**
 * The cookie jar of React's HTTP clients: a container (React's network module casts the client's
 * jar to one and hands it the jar it keeps its cookies in), which keeps them in memory until then.
 */
public final class InMemoryCookieJar extends DelegatingCookieJar {
    public InMemoryCookieJar() {
        setCookieJar(new o.InMemoryCookieJar());
    }
}
