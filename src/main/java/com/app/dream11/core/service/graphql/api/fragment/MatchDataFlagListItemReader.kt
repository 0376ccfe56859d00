/*
 * Reads one list element as a nested object and hands it to MatchDataFlagReader, producing one
 * MatchData.Flag per element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataFlagListItemReader : Function1<ResponseReader.ListItemReader, MatchData.Flag> {
  public override fun invoke(reader: ResponseReader.ListItemReader): MatchData.Flag = reader.readObject(
      MatchDataFlagReader)
}
