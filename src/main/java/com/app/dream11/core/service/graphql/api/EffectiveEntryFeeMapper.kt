/*
 * Adapts the EffectiveEntryFee factory to ResponseFieldMapper: map builds the object by calling
 * its invoke directly on the given reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class EffectiveEntryFeeMapper :
    ResponseFieldMapper<ShmeUpcomingMatchesQuery.EffectiveEntryFee> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.EffectiveEntryFee =
      ShmeUpcomingMatchesQuery.EffectiveEntryFee.invoke(responseReader)
}
