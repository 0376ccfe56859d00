/*
 * Apollo ResponseFieldMapper for UnclaimedSubscription, the class form of
 * UnclaimedSubscriptionReader: both pass the reader to UnclaimedSubscription.invoke, so changes to
 * parsing belong there.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.UnclaimedSubscription
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UnclaimedSubscriptionFieldMapper : ResponseFieldMapper<UnclaimedSubscription> {
  override fun map(responseReader: ResponseReader): UnclaimedSubscription =
      UnclaimedSubscription.invoke(responseReader)
}
