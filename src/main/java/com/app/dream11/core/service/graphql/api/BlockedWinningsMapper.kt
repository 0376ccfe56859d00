/*
 * Wraps AccountQuery.BlockedWinnings's invoke function as an Apollo ResponseFieldMapper, building
 * a BlockedWinnings from whatever the given ResponseReader holds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class BlockedWinningsMapper : ResponseFieldMapper<AccountQuery.BlockedWinnings> {
  override fun map(responseReader: ResponseReader): AccountQuery.BlockedWinnings = AccountQuery.BlockedWinnings.invoke(responseReader)
}
