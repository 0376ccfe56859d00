/*
 * Maps a ResponseReader to AccountQuery.TotalBalance through Apollo's ResponseFieldMapper
 * interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TotalBalanceMapper : ResponseFieldMapper<AccountQuery.TotalBalance> {
  /**
   * Holds no state; all parsing happens in TotalBalance.invoke.
   */
  public override fun map(responseReader: ResponseReader): AccountQuery.TotalBalance =
      AccountQuery.TotalBalance.invoke(responseReader)
}
