/*
 * For each list element, opens it as a nested object and passes that object reader to
 * MatchDataFlagWithNameReader, yielding one FlagWithName per element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataFlagWithNameListItemReader : Function1<ResponseReader.ListItemReader,
    MatchData.FlagWithName> {
  public override fun invoke(reader: ResponseReader.ListItemReader): MatchData.FlagWithName =
      reader.readObject(MatchDataFlagWithNameReader)
}
