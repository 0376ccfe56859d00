/*
 * Reads one Tour3 object from a response reader by delegating to Tour3.invoke, so it can be passed
 * around as a function value.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Tour3
import com.apollographql.apollo.api.internal.ResponseReader

internal object Match1TourReader : Function1<ResponseReader, Tour3> {
  public override fun invoke(reader: ResponseReader): Tour3 = Tour3.invoke(reader)
}
