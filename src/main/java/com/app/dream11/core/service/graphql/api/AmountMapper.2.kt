package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Amount
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AmountMapper : ResponseFieldMapper<Amount> {
  /**
   * Builds Amount from the reader; never returns null despite the nullable type.
   */
  override fun map(responseReader: ResponseReader): Amount? = Amount(responseReader)
}
