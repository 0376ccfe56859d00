package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Bridges an onStateChanged.values reader to NotificationSubscriptionReader for one subscription.
 */
internal object NotificationSubscriptionField :
    Function1<onStateChanged.values, PromotionalMatchesQuery.NotificationSubscription> {
  public override fun invoke(reader: onStateChanged.values): PromotionalMatchesQuery.NotificationSubscription
      = reader.values(NotificationSubscriptionReader)
}
