/*
 * Singleton function value that turns an object-level ResponseReader into a
 * MatchData.FlagWithName; the list item reader hands it to readObject.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataFlagWithNameReader : Function1<ResponseReader, MatchData.FlagWithName> {
  public override fun invoke(reader: ResponseReader): MatchData.FlagWithName = MatchData.FlagWithName.invoke(reader)
}
