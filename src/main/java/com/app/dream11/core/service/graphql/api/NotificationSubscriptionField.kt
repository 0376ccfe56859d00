/*
 * Reads one NotificationSubscription from a response list element by passing the element's nested
 * object to NotificationSubscriptionReader, which builds it with NotificationSubscription.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Bridges an ResponseReader.ListItemReader reader to NotificationSubscriptionReader for one subscription.
 */
internal object NotificationSubscriptionField :
    Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.NotificationSubscription> {
  /**
   * readObject gives the reader a view of this item's object alone, so fields outside the element
   * are not read.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.NotificationSubscription
      = reader.readObject(NotificationSubscriptionReader)
}
