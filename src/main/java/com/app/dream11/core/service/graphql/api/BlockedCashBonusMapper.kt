/*
 * Wraps AccountQuery.BlockedCashBonus's invoke function as an Apollo ResponseFieldMapper, building
 * a BlockedCashBonus from whatever the given ResponseReader holds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class BlockedCashBonusMapper : ResponseFieldMapper<AccountQuery.BlockedCashBonus> {
  override fun map(responseReader: ResponseReader): AccountQuery.BlockedCashBonus = AccountQuery.BlockedCashBonus.invoke(responseReader)
}
