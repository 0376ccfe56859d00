/*
 * Builds a LiveBroadcast2 from a response reader by delegating to LiveBroadcast2.invoke, the same
 * call that LiveBroadcast2ResponseMapper makes.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object Match1LiveBroadcastMapper: Function1<ResponseReader, ShmeUpcomingMatchesQuery.LiveBroadcast2> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast2 =
      ShmeUpcomingMatchesQuery.LiveBroadcast2.invoke(reader)
}
