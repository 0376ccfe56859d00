/*
 * Holds a public static int counter and a shared static lock object.
 */
package o;

public class GnssStatusCompat$Callback {
    public static int counter;

    public static final Object lock = new Object();
}
