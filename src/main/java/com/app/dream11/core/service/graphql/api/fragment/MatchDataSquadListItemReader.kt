/*
 * Decodes each list element as a nested object and passes it to MatchDataSquadReader, giving one
 * MatchData.Squad per element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataSquadListItemReader : Function1<ResponseReader.ListItemReader, MatchData.Squad> {
  public override fun invoke(reader: ResponseReader.ListItemReader): MatchData.Squad = reader.readObject(MatchDataSquadReader
      )
}
