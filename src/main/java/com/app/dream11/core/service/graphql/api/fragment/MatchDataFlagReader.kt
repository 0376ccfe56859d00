/*
 * Stateless function object that builds a MatchData.Flag from a reader;
 * MatchDataFlagListItemReader passes it to readObject.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataFlagReader : Function1<ResponseReader, MatchData.Flag> {
  public override fun invoke(reader: ResponseReader): MatchData.Flag = MatchData.Flag.invoke(reader)
}
