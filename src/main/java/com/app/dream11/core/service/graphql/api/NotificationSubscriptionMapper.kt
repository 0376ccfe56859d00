/*
 * Maps a ResponseReader to a NotificationSubscription through the companion invoke of
 * NotificationSubscription.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class NotificationSubscriptionMapper : ResponseFieldMapper<Any?> {
  /**
   * Declared for Any? but returning NotificationSubscription, which Kotlin accepts as a covariant
   * override.
   */
  public override fun map(responseReader: ResponseReader):
      PromotionalMatchesQuery.NotificationSubscription =
      PromotionalMatchesQuery.NotificationSubscription.invoke(responseReader)
}
