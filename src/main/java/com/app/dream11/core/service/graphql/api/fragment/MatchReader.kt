package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function form of Match.invoke, so it can be passed as a function value.
 */
internal object MatchReader : Function1<onStateChanged, ContestItem.Match> {
  override fun invoke(reader: onStateChanged): ContestItem.Match = ContestItem.Match.invoke(reader)
}
