/*
 * A lock object and three integer counters held as static state shared across the process.
 */
package o;

public class SharedCounters {
    public static final Object lock = new Object();
    public static int counter = 0;
    public static int index = 0;
    public static int total = 0;
}
