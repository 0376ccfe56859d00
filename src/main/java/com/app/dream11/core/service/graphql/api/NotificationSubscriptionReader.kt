package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function1 form of NotificationSubscription.invoke; NotificationSubscriptionField hands it to
 * reader.values.
 */
internal object NotificationSubscriptionReader : Function1<onStateChanged,
    PromotionalMatchesQuery.NotificationSubscription> {
  public override fun invoke(reader: onStateChanged):
      PromotionalMatchesQuery.NotificationSubscription =
      PromotionalMatchesQuery.NotificationSubscription.invoke(reader)
}
