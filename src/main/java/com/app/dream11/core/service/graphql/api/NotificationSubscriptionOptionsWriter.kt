/*
 * Writes a list of NotificationSubscriptionOption values into a response list, passing each item's
 * marshaller to writeObject and keeping list order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseWriter

object NotificationSubscriptionOptionsWriter:Function2<List<NotificationSubscriptionOption>?,ResponseWriter.ListItemWriter,Unit>{
  override operator fun invoke(`value`:List<NotificationSubscriptionOption>?,listItemWriter:ResponseWriter.ListItemWriter){
    // A null list writes no items.
    `value`?.forEach{listItemWriter.writeObject(it.marshaller())}
  }
}
