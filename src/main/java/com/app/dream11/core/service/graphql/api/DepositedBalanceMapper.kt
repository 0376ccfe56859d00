package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import lib.ResponseReader

/**
 * Adapts AccountQuery.DepositedBalance' companion invoke to ResponseFieldMapper; parsing lives
 * there.
 */
public class DepositedBalanceMapper : ResponseFieldMapper<AccountQuery.DepositedBalance> {
  override fun map(responseReader: ResponseReader): AccountQuery.DepositedBalance = AccountQuery.DepositedBalance.invoke(responseReader)
}
