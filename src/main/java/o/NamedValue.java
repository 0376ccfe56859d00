/*
 * A named value that can be read as a long, int, boolean or double.
 */
package o;

public interface NamedValue {
    long getLongValue() throws IllegalArgumentException;

    String getName();

    int getIntValue();

    boolean getBooleanValue() throws IllegalArgumentException;

    double getDoubleValue() throws IllegalArgumentException;
}
