/*
 * Reads one Squad2 object from a response reader by delegating to Squad2.invoke.
 * Match1SquadsReader uses it for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad2
import com.apollographql.apollo.api.internal.ResponseReader

internal object Match1SquadReader : Function1<ResponseReader, Squad2> {
  public override fun invoke(reader: ResponseReader): Squad2 = Squad2.invoke(reader)
}
