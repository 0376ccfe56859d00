/*
 * Per-class lookup that says whether a class is supported and returns its entry.
 */
package o;

interface findBestFont {
    boolean supports(Class<?> type);

    findBestEntry getEntry(Class<?> type);
}
