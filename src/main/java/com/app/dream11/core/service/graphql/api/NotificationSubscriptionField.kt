package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * Bridges an onStateChanged.values reader to NotificationSubscriptionReader for one subscription.
 */
internal object NotificationSubscriptionField :
    Function1<onStateChanged.values, PromotionalMatchesQuery.NotificationSubscription> {
  public override fun invoke(reader: onStateChanged.values): PromotionalMatchesQuery.NotificationSubscription
      = reader.values(NotificationSubscriptionReader)
}
