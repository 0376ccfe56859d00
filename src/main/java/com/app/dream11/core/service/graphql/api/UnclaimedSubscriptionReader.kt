/*
 * A singleton function object that parses an UnclaimedSubscription by delegating to its invoke,
 * usable where a plain reader lambda is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.UnclaimedSubscription
import com.apollographql.apollo.api.internal.ResponseReader

internal object UnclaimedSubscriptionReader : (ResponseReader) -> UnclaimedSubscription {
  override fun invoke(reader: ResponseReader): UnclaimedSubscription =
      UnclaimedSubscription.invoke(reader)
}
