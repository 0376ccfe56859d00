/*
 * Reports a fixed rate of 60 from a static getter; the singleton holds no state.
 */
package core;

public final class FrameRate {
    public static final FrameRate INSTANCE = new FrameRate();

    private FrameRate() {
    }

    public static final int getFrameRate() {
        return 60;
    }
}
