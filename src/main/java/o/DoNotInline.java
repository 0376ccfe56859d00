/*
 * A callback interface with one method that takes no arguments and returns nothing.
 */
package o;

public interface DoNotInline {
    void invoke();
}
