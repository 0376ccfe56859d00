package o;

/**
 * The base of NotificationSubscriber; it declares nothing itself.
 */
public interface BaseNotificationSubscriber {
}
