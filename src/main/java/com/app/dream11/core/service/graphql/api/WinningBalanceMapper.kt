/*
 * Maps a ResponseReader to AccountQuery.WinningBalance through Apollo's ResponseFieldMapper
 * interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WinningBalanceMapper : ResponseFieldMapper<AccountQuery.WinningBalance> {
  /**
   * Holds no state; all parsing happens in WinningBalance.invoke.
   */
  public override fun map(responseReader: ResponseReader): AccountQuery.WinningBalance =
      AccountQuery.WinningBalance.invoke(responseReader)
}
