package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * map always returns a NotificationSubscription built by NotificationSubscription.invoke.
 */
public class NotificationSubscriptionMapper : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: onStateChanged):
      PromotionalMatchesQuery.NotificationSubscription =
      PromotionalMatchesQuery.NotificationSubscription.invoke(responseReader)
}
