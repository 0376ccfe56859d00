/*
 * Wraps NotificationSubscription.invoke as a function object; NotificationSubscriptionField passes
 * it to readObject to parse each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscriptionReader : Function1<ResponseReader,
    PromotionalMatchesQuery.NotificationSubscription> {
  public override fun invoke(reader: ResponseReader):
      PromotionalMatchesQuery.NotificationSubscription =
      PromotionalMatchesQuery.NotificationSubscription.invoke(reader)
}
