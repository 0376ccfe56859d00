package o;

/**
 * A source of the current time in milliseconds, as a double (o/TimeSource implements it).
 */
public interface DoubleTimeSource {
    double currentTime();
}
