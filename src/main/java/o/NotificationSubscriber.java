/*
 * Interface that declares nothing beyond BaseNotificationSubscriber.
 */
package o;

public interface NotificationSubscriber extends BaseNotificationSubscriber {}
