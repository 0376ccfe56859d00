/*
 * Builds HTTP Range request values and reads a body length from the Content-Length and
 * Content-Range response headers, returning -1 whenever no length can be found.
 */
package o;

import android.text.TextUtils;

import androidx.media3.common.util.Assertions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RangeUtil {
    private static final Pattern CONTENT_LENGTH_PATTERN = Pattern.compile("bytes (?:(?:\\d+-\\d+)|\\*)/(\\d+)");
    private static final Pattern CONTENT_RANGE_PATTERN = Pattern.compile("bytes (\\d+)-(\\d+)/(?:\\d+|\\*)");

    public static String buildRangeHeader(long position, long length) {
        // Position 0 with an unbounded length of -1 asks for the whole resource, so no header is
        // needed and null is returned.
        if (position == 0 && length == -1) {
            return null;
        }
        StringBuilder rangeValue = new StringBuilder("bytes=");
        rangeValue.append(position).append('-');
        if (length != -1) {
            // Range ends are inclusive: position 100 with length 50 gives bytes=100-149, while
            // length -1 leaves the end open as bytes=100-.
            rangeValue.append((position + length) - 1);
        }
        return rangeValue.toString();
    }

    public static long parseContentLength(String contentRangeHeader) {
        if (TextUtils.isEmpty(contentRangeHeader)) {
            return -1L;
        }
        Matcher matcher = CONTENT_LENGTH_PATTERN.matcher(contentRangeHeader);
        return !matcher.matches() ? -1L : Long.parseLong(Assertions.checkNotNull(matcher.group(1)));
    }

    public static long getContentLength(String contentLengthHeader, String contentRangeHeader) {
        long contentLength = -1;
        if (!TextUtils.isEmpty(contentLengthHeader)) {
            try {
                contentLength = Long.parseLong(contentLengthHeader);
            } catch (NumberFormatException e) {
                Logger.logError();
            }
        }
        if (!TextUtils.isEmpty(contentRangeHeader)) {
            Matcher matcher = CONTENT_RANGE_PATTERN.matcher(contentRangeHeader);
            if (matcher.matches()) {
                try {
                    long contentLengthFromRange = (Long.parseLong(Assertions.checkNotNull(matcher.group(2))) - Long.parseLong(Assertions.checkNotNull(matcher.group(1)))) + 1;
                    if (contentLength < 0) {
                        contentLength = contentLengthFromRange;
                    } else if (contentLength != contentLengthFromRange) {
                        // When the two headers disagree the larger length wins, so Content-Length
                        // 90 with range 100-199 gives 100.
                        Logger.logWarning();
                        contentLength = Math.max(contentLength, contentLengthFromRange);
                    }
                } catch (NumberFormatException e) {
                    Logger.logError();
                }
            }
        }
        return contentLength;
    }
}
