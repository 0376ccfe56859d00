/*
 * Reads each element of a MatchList array: the ListItemReader opens the element as an object and
 * GetMatchListForGroupMatchListItemReader parses its fields.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetMatchListForGroupMatchListReader :
    Function1<ResponseReader.ListItemReader, MatchListForGroupQuery.MatchList> {
  override fun invoke(reader: ResponseReader.ListItemReader):
      MatchListForGroupQuery.MatchList = reader.readObject(
      GetMatchListForGroupMatchListItemReader)
}
