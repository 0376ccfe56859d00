/*
 * Wraps AccountQuery.DepositExpiration's invoke function as an Apollo ResponseFieldMapper,
 * building a DepositExpiration from whatever the given ResponseReader holds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class DepositExpirationMapper : ResponseFieldMapper<AccountQuery.DepositExpiration> {
  override fun map(responseReader: ResponseReader): AccountQuery.DepositExpiration = AccountQuery.DepositExpiration.invoke(responseReader)
}
