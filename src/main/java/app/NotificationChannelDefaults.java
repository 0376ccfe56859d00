/*
 * Holds a fixed channel display name and a global, mutable enabled flag that starts as false.
 */
package app;

public class NotificationChannelDefaults {
    public static final CharSequence CHANNEL_NAME = "Silent Channel";
    public static boolean enabled = false;
}
