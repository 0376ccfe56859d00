/*
 * Builds a ForyouContests object from a response reader by passing the reader to that type's
 * invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Edge1ForyouContestsReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.ForyouContests> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.ForyouContests =
    ShmeUpcomingMatchesQuery.ForyouContests.invoke(reader)
}
