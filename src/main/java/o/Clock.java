package o;

/**
 * The video-analytics session's clock (SessionContext makes it; ConvivaLogger and VariableReader
 * read it): the current time in milliseconds from the platform's TimeInterface, or from the system
 * clock when none was handed in.
 */
public class Clock {
    private final TimeInterface timeInterface;

    public Clock(TimeInterface timeInterface) {
        this.timeInterface = timeInterface;
    }

    public long currentTimeMs() {
        return timeInterface != null ? timeInterface.currentTimeMs() : System.currentTimeMillis();
    }
}
