package com.app.dream11.notifications;

/**
 * Enum to keep track of different types of push notification.
 */
public enum D11NotificationType {
  /**
   * Adding constants before this one changes its ordinal.
   */
  MATCH_STATUS,
}
