package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function1 form of NotificationSubscriptionOption.invoke, for places that take a function value.
 */
internal object NotificationSubscriptionOptionReader : Function1<onStateChanged,
    PromotionalMatchesQuery.NotificationSubscriptionOption> {
  public override fun invoke(reader: onStateChanged):
      PromotionalMatchesQuery.NotificationSubscriptionOption =
      PromotionalMatchesQuery.NotificationSubscriptionOption.invoke(reader)
}
