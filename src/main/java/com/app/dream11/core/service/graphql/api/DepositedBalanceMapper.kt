/*
 * Wraps AccountQuery.DepositedBalance's invoke function as an Apollo ResponseFieldMapper, building
 * a DepositedBalance from whatever the given ResponseReader holds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class DepositedBalanceMapper : ResponseFieldMapper<AccountQuery.DepositedBalance> {
  override fun map(responseReader: ResponseReader): AccountQuery.DepositedBalance = AccountQuery.DepositedBalance.invoke(responseReader)
}
