/*
 * UriHandlerFactory bound to a host: the no-argument getHandlers fetches the host's handlers from
 * DefaultMediaInputFactory, while the Uri overload ignores its arguments and builds handlers from
 * this factory.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class UriHandlers implements UriHandlerFactory {

    public final UriHandlerHost owner;

    public UriHandlers(UriHandlerHost host) {
        this.owner = host;
    }

    @Override
    public final UriHandler[] getHandlers() {
        return DefaultMediaInputFactory.access$6400(this.owner);
    }

    public UriHandler[] getHandlers(Uri uri, Map map) {
        return UriHandlerFactories.createHandlers(this);
    }
}
