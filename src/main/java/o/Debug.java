/*
 * Callback contract with a single operation that accepts a string to write.
 */
package o;

public interface Debug {
    void write(String str);
}
