/*
 * MillisClock that reads System.currentTimeMillis, exposed as one lazily created instance;
 * GradientColorInflaterCompat.getInstance() uses it by default.
 */
package o;

public class GrowingArrayUtils implements MillisClock {
    private static GrowingArrayUtils instance;

    private GrowingArrayUtils() {
    }

    public static GrowingArrayUtils getInstance() {
        if (instance == null) {
            instance = new GrowingArrayUtils();
        }
        return instance;
    }

    @Override public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
