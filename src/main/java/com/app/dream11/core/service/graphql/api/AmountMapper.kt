/*
 * Wraps AccountQuery.Amount's invoke function as an Apollo ResponseFieldMapper, so a
 * ResponseReader is turned into an Amount object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AmountMapper : ResponseFieldMapper<AccountQuery.Amount> {
  override fun map(responseReader: ResponseReader): AccountQuery.Amount = AccountQuery.Amount.invoke(responseReader)
}
