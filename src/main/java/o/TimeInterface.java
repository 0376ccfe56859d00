package o;

/**
 * The platform's wall clock that the video-analytics session reads (SessionContext takes it from
 * its SystemInterfaces and hands it to Clock).
 */
public interface TimeInterface {
    long currentTimeMs();
}
