/*
 * Declares a long counter that can be incremented, added to and read.
 */
package o;

public interface LongCounter {
    void add(long amount);

    void increment();

    long value();
}
