package shared;

import android.content.Context;
import android.net.Uri;

/**
 * Resolves the profile picture that a chat push names: an absolute http(s) address is loadable as
 * it is; anything else has no picture (null).
 */
public final class AvatarResolver {
    private final Context context;

    private AvatarResolver(Context context) {
        this.context = context;
    }

    public static AvatarResolver forContext(Context context) {
        return new AvatarResolver(context);
    }

    public String resolveUrl(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equals(scheme) || "https".equals(scheme) ? url : null;
    }
}
