/*
 * Supplies default content parsers: the no-argument form builds them from DefaultParsers, and the
 * URI form delegates to UriHandlerDefaults without using its arguments.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class DefaultUriHandler implements UriHandler {

    @Override
    public final ContentParser[] createParsers() {
        return DefaultParsers.create();
    }

    @Override
    public ContentParser[] createParsers(Uri uri, Map registration) {
        return UriHandlerDefaults.createParsers(this);
    }
}
