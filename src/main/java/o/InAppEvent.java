package o;

/**
 * inAppTimestamps holds a Gson list of recent timestamps. inAppEventCount is kept at or below 50.
 */
public class InAppEvent {
    public Integer inAppEventCount;
    public Long inAppEventFirstUsedTime;
    public String inAppEventName;
    public String inAppTimestamps;
    public String inAppEventProperties;
    public Long inAppEventLastUsedTime;
}
