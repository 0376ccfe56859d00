/*
 * Wraps AccountQuery.CashBonus's invoke function as an Apollo ResponseFieldMapper, so a
 * ResponseReader is turned into a CashBonus object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class CashBonusMapper : ResponseFieldMapper<AccountQuery.CashBonus> {
  override fun map(responseReader: ResponseReader): AccountQuery.CashBonus = AccountQuery.CashBonus.invoke(responseReader)
}
