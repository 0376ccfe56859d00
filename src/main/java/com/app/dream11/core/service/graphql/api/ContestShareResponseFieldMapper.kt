/*
 * Adapts Apollo response parsing to ContestShareQuery by passing each ResponseReader straight to
 * Data.invoke, which builds the result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ContestShareResponseFieldMapper : ResponseFieldMapper<ContestShareQuery.Data> {
  override fun map(reader: ResponseReader): ContestShareQuery.Data =
      ContestShareQuery.Data.invoke(reader)
}
