/*
 * Serializes NotificationSubscription values into a response list, one object item per
 * subscription, in the list's order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchSubscriptionsMarshaller : Function2<
    List<PromotionalMatchesQuery.NotificationSubscription>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<PromotionalMatchesQuery.NotificationSubscription>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list produces no items.
    if (list != null) {
      for (item in list) {
        // Each subscription supplies its own marshaller for its fields.
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
