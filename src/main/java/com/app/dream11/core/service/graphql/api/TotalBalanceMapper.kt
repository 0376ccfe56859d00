package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import lib.ResponseReader

/**
 * Holds no state; TotalBalance field parsing lives entirely in AccountQuery.TotalBalance.invoke.
 */
class TotalBalanceMapper : ResponseFieldMapper<AccountQuery.TotalBalance> {
  public override fun map(responseReader: ResponseReader): AccountQuery.TotalBalance =
      AccountQuery.TotalBalance.invoke(responseReader)
}
