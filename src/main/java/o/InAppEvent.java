package o;

/**
 * A row of the plug-in's events table: how often an event happened, first and last, with its
 * recent timestamps and properties as JSON.
 */
public class InAppEvent {
    public String inAppEventName;
    public Integer inAppEventCount;
    public Long inAppEventFirstUsedTime;
    public Long inAppEventLastUsedTime;
    public String inAppTimestamps;
    public String inAppEventProperties;
}
