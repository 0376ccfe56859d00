/*
 * Wraps AccountQuery.CashBonusExpiration's invoke function as an Apollo ResponseFieldMapper,
 * building a CashBonusExpiration from whatever the given ResponseReader holds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class CashBonusExpirationMapper : ResponseFieldMapper<AccountQuery.CashBonusExpiration> {
  override fun map(responseReader: ResponseReader): AccountQuery.CashBonusExpiration = AccountQuery.CashBonusExpiration.invoke(responseReader)
}
