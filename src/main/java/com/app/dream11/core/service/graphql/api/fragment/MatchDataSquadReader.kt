/*
 * Stateless function object that turns an object reader into a MatchData.Squad;
 * MatchDataSquadListItemReader hands it to readObject.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataSquadReader : Function1<ResponseReader, MatchData.Squad> {
  public override fun invoke(reader: ResponseReader): MatchData.Squad = MatchData.Squad.invoke(reader)
}
