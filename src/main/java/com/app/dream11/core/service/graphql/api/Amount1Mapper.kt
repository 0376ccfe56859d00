/*
 * Wraps AccountQuery.Amount1's invoke function as an Apollo ResponseFieldMapper, so a
 * ResponseReader is turned into an Amount1 object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Amount1Mapper : ResponseFieldMapper<AccountQuery.Amount1> {
  override fun map(responseReader: ResponseReader): AccountQuery.Amount1 = AccountQuery.Amount1.invoke(responseReader)
}
