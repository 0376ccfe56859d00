/*
 * Reports whether a URL, lowercased first, ends with any given suffix. The suffixes themselves are
 * compared exactly as given.
 */
package o;

public class UrlSuffixMatcher {
    public static boolean endsWithAny(String[] suffixes, String url) {
        for (String suffix : suffixes) {
            if (url.toLowerCase().endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
