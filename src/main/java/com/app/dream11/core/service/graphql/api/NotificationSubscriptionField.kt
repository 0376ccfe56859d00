package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Bridges an onStateChanged.ListItemReader reader to NotificationSubscriptionReader for one subscription.
 */
internal object NotificationSubscriptionField :
    Function1<onStateChanged.ListItemReader, PromotionalMatchesQuery.NotificationSubscription> {
  public override fun invoke(reader: onStateChanged.ListItemReader): PromotionalMatchesQuery.NotificationSubscription
      = reader.readObject(NotificationSubscriptionReader)
}
