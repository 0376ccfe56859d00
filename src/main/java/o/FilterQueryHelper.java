/*
 * Holds no state or behavior, only a public no-argument constructor.
 */
package o;

class FilterQueryHelper {
    public FilterQueryHelper() {
    }
}
