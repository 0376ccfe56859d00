package util;

import android.text.TextUtils;

/**
 * The video player's string checks, as com.alneren.video.base.VideoSource calls them (through the
 * companion): a string is empty when it is null or has no characters.
 */
public final class StringUtil {
    public static final Companion COMPANION = new Companion();

    public static final class Companion {
        public static boolean isEmpty(String value) {
            return TextUtils.isEmpty(value);
        }
    }
}
