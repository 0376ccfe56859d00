package o;

import android.text.TextUtils;

/**
 * The video player's URL check (com.alneren.video.base.SSAI): a URL whose text is empty is unset.
 */
public final class UrlChecks {
    public static final Checker checker = new Checker();

    public static final class Checker {
        public static boolean isUnset(String url) {
            return TextUtils.isEmpty(url);
        }
    }
}
