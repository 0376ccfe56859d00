package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds no state, so one instance can be reused; building is left entirely to the
 * NotificationSubscriptionOption constructor that takes the reader.
 */
class NotificationSubscriptionOptionMapper:ResponseFieldMapper<NotificationSubscriptionOption>{
  /**
   * Map the response [ResponseReader] to an instance of [NotificationSubscriptionOption][PromotionalMatchesQuery.NotificationSubscriptionOption]
   *
   * @param responseReader to read the values from
   * @return an instance of [NotificationSubscriptionOption][PromotionalMatchesQuery.NotificationSubscriptionOption]
   */
  override fun map(responseReader:ResponseReader):NotificationSubscriptionOption{
    return NotificationSubscriptionOption(responseReader)
  }
}
