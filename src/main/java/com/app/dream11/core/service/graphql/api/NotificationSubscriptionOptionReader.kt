/*
 * Wraps PromotionalMatchesQuery.NotificationSubscriptionOption.invoke as a function object,
 * letting a ResponseReader be turned into one NotificationSubscriptionOption value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscriptionOptionReader : Function1<ResponseReader,
    PromotionalMatchesQuery.NotificationSubscriptionOption> {
  public override fun invoke(reader: ResponseReader):
      PromotionalMatchesQuery.NotificationSubscriptionOption =
      PromotionalMatchesQuery.NotificationSubscriptionOption.invoke(reader)
}
