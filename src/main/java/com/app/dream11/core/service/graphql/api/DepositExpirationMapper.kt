package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import lib.ResponseReader

/**
 * Adapts AccountQuery.DepositExpiration's companion invoke to ResponseFieldMapper; parsing lives
 * there.
 */
public class DepositExpirationMapper : ResponseFieldMapper<AccountQuery.DepositExpiration> {
  override fun map(responseReader: ResponseReader): AccountQuery.DepositExpiration = AccountQuery.DepositExpiration.invoke(responseReader)
}
