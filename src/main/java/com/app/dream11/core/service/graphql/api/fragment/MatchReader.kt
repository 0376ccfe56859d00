/*
 * Singleton reading function that turns a ResponseReader into a ContestItem.Match through
 * Match.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchReader : Function1<ResponseReader, ContestItem.Match> {
  override fun invoke(reader: ResponseReader): ContestItem.Match = ContestItem.Match.invoke(reader)
}
