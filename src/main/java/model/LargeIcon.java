package model;

/** A notification's large icon, as o.NotificationViewModel holds it (named only as a type). */
public interface LargeIcon {
}
