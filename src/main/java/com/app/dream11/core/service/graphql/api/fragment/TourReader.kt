package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function form of Tour.invoke, so it can be passed as a function value.
 */
internal object TourReader : Function1<onStateChanged, ContestItem.Tour> {
  override fun invoke(reader: onStateChanged): ContestItem.Tour = ContestItem.Tour.invoke(reader)
}
