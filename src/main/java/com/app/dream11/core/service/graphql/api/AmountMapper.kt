package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import lib.ResponseReader

/**
 * Adapts AccountQuery.Amount's companion invoke to ResponseFieldMapper; parsing lives entirely
 * there.
 */
public class AmountMapper : ResponseFieldMapper<AccountQuery.Amount> {
  override fun map(responseReader: ResponseReader): AccountQuery.Amount = AccountQuery.Amount.invoke(responseReader)
}
