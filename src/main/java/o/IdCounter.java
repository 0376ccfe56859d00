/*
 * Holds two public static int counters, both starting at zero, and a shared lock object.
 */
package o;

public class IdCounter {
    public static int lastId = 0;
    public static int nextId = 0;
    public static final Object LOCK = new Object();
}
