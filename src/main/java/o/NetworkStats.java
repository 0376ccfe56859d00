/*
 * Declares accessors for network playback metrics such as buffer length, frame rate and signal
 * strength.
 */
package o;

public interface NetworkStats {
    int getBufferLength();

    void getCDNServerIP();

    int getFrameRate();

    long getPHT();

    double getSignalStrength();
}
