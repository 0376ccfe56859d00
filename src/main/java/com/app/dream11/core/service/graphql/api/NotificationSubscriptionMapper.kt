package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * map always returns a NotificationSubscription built by NotificationSubscription.invoke.
 */
public class NotificationSubscriptionMapper : `ComponentActivity$2$2`<Any?> {
  public override fun map(responseReader: onStateChanged):
      PromotionalMatchesQuery.NotificationSubscription =
      PromotionalMatchesQuery.NotificationSubscription.invoke(responseReader)
}
